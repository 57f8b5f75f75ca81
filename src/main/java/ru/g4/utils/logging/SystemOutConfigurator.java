package ru.g4.utils.logging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Обеспечивает переопределение потоков стандартного вывода и стандартных ошибок с сохранением их в файлы.
 */
public class SystemOutConfigurator {

    /**
     * Sends stdout and stderr to files in logDirPath and keeps the previous run's files with a
     * .old suffix.
     */
    public static void setupSystemOut(String logDirPath) throws FileNotFoundException {
        File logDir = new File(logDirPath);
        if (!logDir.exists()){
            logDir.mkdirs();
        }

        File fout = new File(logDirPath + File.separator + "std.out.log");
        if (fout.exists()) {
            // The .old file of the run before is deleted first, as renameTo can fail where the
            // target exists.
            new File(fout.getAbsolutePath() + ".old").delete();
            fout.renameTo(new File(fout.getAbsolutePath() + ".old"));
        }

        File ferr = new File(logDirPath + File.separator + "std.err.log");
        if (ferr.exists()) {
            new File(ferr.getAbsolutePath() + ".old").delete();
            ferr.renameTo(new File(ferr.getAbsolutePath() + ".old"));
        }

        System.setOut(new PrintStream(new FileOutputStream(fout)));
        System.setErr(new PrintStream(new FileOutputStream(ferr)));
        System.out.println("\n--- Start stdout---\n");
        System.err.println("\n--- Start stderr---\n");
    }

}
