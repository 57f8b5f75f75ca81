/*
 * Reads lines from standard input and echoes each one as it would appear in a properties file. It
 * does this by storing the line under one key and writing the Properties to standard output, until
 * input ends.
 */
package ru.g4.utils;

import java.io.IOException;
import java.util.Properties;

public class EscapedStringUtils {

    public static void main(String[] args) throws IOException {
        Properties properties = new Properties();
        while (true){
            System.out.println(">");
            byte[] bytes = new byte[1024];
            int read = System.in.read(bytes);
            if (read < 0) return;
            if (read>0){
                // Drops the line terminator that is there: LF, CR LF or none.
                if (bytes[read - 1] == '\n') read--;
                if (read > 0 && bytes[read - 1] == '\r') read--;
                String str = new String(bytes, 0, read);
                // The same key is reused, so each store prints only the latest line.
                properties.put("converted", str);
                properties.store(System.out, "");
            }

        }
    }
}
