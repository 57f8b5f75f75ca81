/*
 * A checked exception whose four constructors only pass the optional message and cause on to
 * Exception.
 */
package ru.g4.io3.ui.swing.test;

public class ELoggingException extends Exception {

    public ELoggingException() {

    }

    public ELoggingException(String message) {
        super(message);
    }

    public ELoggingException(Throwable cause) {
        super(cause);
    }

    public ELoggingException(String message, Throwable cause) {
        super(message, cause);
    }

}
