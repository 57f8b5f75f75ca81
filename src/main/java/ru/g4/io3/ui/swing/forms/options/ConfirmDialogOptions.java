/*
 * Possible confirm dialog answers, including closing it without pressing a button.
 */
package ru.g4.io3.ui.swing.forms.options;

public enum ConfirmDialogOptions {
    YES_OPTION,
    NO_OPTION,
    CANCEL_OPTION,
    CLOSED_OPTION
}
