/*
 * Sets up java.util.logging for the application. setupLogger first loads an optional properties
 * file into the LogManager. It then replaces every root handler with a size-rotating file handler
 * using ApplicationLogFormater, plus a console handler when running in the IDE. User-facing
 * messages and the log head and tail text come from one shared resource bundle.
 */
package ru.g4.utils.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import ru.g4.io3.ui.resources.ResourceBundleHandler;

/**
 * Конфигурировалка логирования приложения. 
 */
@Deprecated
public class LoggerConfigurator {
    private static ResourceBundle resourceBundle = ResourceBundleHandler.getResourceBundle("ru/g4/utils/resource");
    
    /**
     * logFileSize is the byte limit per file and logFilesCount the number of rotated files; a
     * missing or unreadable properties file is only reported, while failure to open the log file
     * throws IOException.
     */
    public static void setupLogger(boolean runInIDE, String loggingPropertiesFilePath, String logDir, String logFileName, int logFilesCount, int logFileSize) throws IOException {
        try {
            File logPropsFile = new File(loggingPropertiesFilePath);
            if(logPropsFile.exists()){
                try (FileInputStream loggingProps = new FileInputStream(logPropsFile)) {
                    // readConfiguration resets the LogManager from the stream before the handlers
                    // below are installed.
                    LogManager.getLogManager().readConfiguration(loggingProps);
                }
            }else{
                System.out.println(MessageFormat.format(ResourceBundleHandler.getString("LoggerConfigurator_FileNotFound", resourceBundle), logPropsFile.getAbsolutePath()));
            }
        }catch (Throwable e){
            // Any failure here is printed and setup continues with the configuration already in
            // place.
            System.out.println(MessageFormat.format(ResourceBundleHandler.getString("LoggerCOnfigurator_FileLoadError", resourceBundle), loggingPropertiesFilePath));
        }

        Logger rootLogger = Logger.getLogger("");
        rootLogger.setUseParentHandlers(true);
        // Existing root handlers are removed and closed first, so repeated calls do not duplicate
        // output or keep an old log file open.
        Handler[] hs = rootLogger.getHandlers();
        for (Handler h : hs){
            rootLogger.removeHandler(h);
            h.close();
        }

        File f = new File(logDir+ File.separator+logFileName);
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }

        // With no %g in the path and a count above one, FileHandler appends the generation after a
        // dot, as in main.log.0 and main.log.1; append is true, so earlier content is kept.
        Handler hf = new FileHandler(f.getCanonicalPath(), logFileSize,logFilesCount, true);
        hf.setFormatter(new ApplicationLogFormater());
        // The file is encoded in windows-1251 whatever the platform default is.
        hf.setEncoding("windows-1251");// Кодировка вывода
        rootLogger.addHandler(hf);

        if (runInIDE) {
            Handler handler = new ConsoleHandler();
            // FINEST lets this handler pass every record the loggers let through.
            handler.setLevel(Level.FINEST);
            handler.setFormatter(new ApplicationLogFormater());
            rootLogger.addHandler(handler);
        }

    }

    public static void setupLogger(boolean runInIDE, String loggingPropertiesFilePath, int logFilesCount, int logFileSize) throws IOException {
        // Writes to logs/main.log relative to the working directory.
        setupLogger(runInIDE, loggingPropertiesFilePath, "logs", "main.log", logFilesCount,logFileSize);
    }

    //Форматтер
    static class ApplicationLogFormater extends Formatter {
        public final SimpleDateFormat standardDateFormat = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss.SSS");

        @Override
        public String format(LogRecord record) {
            //[LEVEL] yyyy.MM.dd HH.mm.ss.SSS | {logger} message\n
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            sb.append(record.getLevel().getName());
            sb.append("] ");
            // The timestamp is the record's creation time, not the time it is formatted.
            sb.append(standardDateFormat.format(record.getMillis()));
            sb.append(" | {");
            sb.append(record.getLoggerName());
            sb.append("} ");
            // The message with its parameters substituted.
            sb.append(formatMessage(record));
            sb.append("\n");
            return sb.toString();
        }

        @Override
        public String getHead(Handler h) {
            // Written by the handler ahead of its first record, stamped with the current time
            // rather than any record's.
            return "--- "+ ResourceBundleHandler.getString("LoggerConfigurator_LogFormatterHead", resourceBundle)+": " + standardDateFormat.format(System.currentTimeMillis()) + "\n";
        }

        @Override
        public String getTail(Handler h) {
            // Written when the handler closes.
            return "--- "+ ResourceBundleHandler.getString("LoggerConfigurator_LogFormatterTail", resourceBundle)+": "+standardDateFormat.format(System.currentTimeMillis()) + "\n";
        }
    }
}
