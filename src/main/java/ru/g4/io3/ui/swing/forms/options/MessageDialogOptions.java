/*
 * Kind of message dialog: informational, warning or error.
 */
package ru.g4.io3.ui.swing.forms.options;

public enum MessageDialogOptions {
    INFO_MESSAGE,
    WARNING_MESSAGE,
    ERROR_MESSAGE
}
