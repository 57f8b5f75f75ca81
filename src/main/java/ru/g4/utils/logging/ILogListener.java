/*
 * Callback contract receiving one java.util.logging record per call.
 */
package ru.g4.utils.logging;

import java.util.logging.LogRecord;

public interface ILogListener {
    void logging(LogRecord record);
}
