/*
 * A test of the main form. The subclass adds a settings menu whose logging item is tied to
 * getLogOptionsListener, then shows itself. It then starts a background thread that writes one
 * message at each java.util.logging level, including one record carrying an exception, to the
 * logger "TestMainForm". The thread repeats this for as long as the form is visible.
 */
package ru.g4.io3.ui.swing.test;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JMenuBar;

import ru.g4.io3.ui.swing.components.basic.BasicMenu;
import ru.g4.io3.ui.swing.components.basic.BasicMenuItem;
import ru.g4.io3.ui.swing.forms.BasicMainForm;

public class TestMainForm extends BasicMainForm {

    /**
     * Assigned only in startTest, before SendThread is started, so the thread never reads it as
     * null.
     */
    private static Logger log;

    public static void main(String[] args) {
        TestMainForm test = new TestMainForm();
        test.startTest();
    }

    @Override
    protected void predShowForm() {
        // Builds a menu bar with one settings menu holding a single item wired to
        // getLogOptionsListener.
        JMenuBar mainMenu = new JMenuBar();

        BasicMenu optionsMenu = new BasicMenu("Настройка");

        BasicMenuItem logTableOptionsItem = new BasicMenuItem("Логирование...");
        logTableOptionsItem.addActionListener(getLogOptionsListener());

        optionsMenu.add(logTableOptionsItem);

        mainMenu.add(optionsMenu);
        this.setJMenuBar(mainMenu);
    }

    private void startTest() {
        try {
            this.showForm();

            log = Logger.getLogger("TestMainForm");
            // FINEST lets every level pass this logger's own filter. Records are also handed to
            // the parent handlers.
            log.setLevel(Level.FINEST);
            log.setUseParentHandlers(true);

            // The thread starts only after showForm, since its loop runs only while the form is
            // visible.
            SendThread sendThread = new SendThread();
            sendThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class SendThread extends Thread {

        @Override
        public void run() {
            // Visibility is checked once per pass. After the form is hidden, the thread can keep
            // logging for up to one full pass: 4×2000 + 100 + 20 + 2000 = 10120 ms.
            while (TestMainForm.this.isVisible()) {
                try {
                    log.finest("Это просто тест - finest");
                    sleep(2000);
                    log.finer("Это просто тест - finer");
                    sleep(2000);
                    log.fine("Это просто тест - fine");
                    sleep(2000);
                    log.config("Это просто тест - config");
                    sleep(2000);
                    log.log(Level.INFO, "Это тест - исключение: ", new ELoggingException("Исключение произошло"));
                    sleep(100);
                    log.warning("Это просто тест - warning\nИ его продолжение.");
                    sleep(20);
                    log.severe("Это просто тест - severe");
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
