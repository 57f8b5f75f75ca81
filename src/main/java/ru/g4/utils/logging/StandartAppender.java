package ru.g4.utils.logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Обработчик журнала, передающий слушателям каждую запись не ниже своего уровня.
 * Записи приходят из любых потоков.
 */
public class StandartAppender extends Handler {

    /**
     * publish runs on any logging thread while listeners may be added. Each iteration sees a
     * snapshot of the list.
     */
    private List<ILogListener> listeners = new CopyOnWriteArrayList<ILogListener>();

    public void addListener(ILogListener listener) {
        listeners.add(listener);
    }

    @Override
    public void publish(LogRecord record) {
        // Checks the handler's level and filter; a null record is never loggable.
        if (isLoggable(record)) {
            // The record finds its source class and method from the stack of the thread that asks
            // first, so it is asked here, on the logging thread, before the listeners get it.
            record.getSourceClassName();
            for (ILogListener listener : listeners) {
                listener.logging(record);
            }
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
