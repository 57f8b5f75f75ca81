/*
 * Which button set a confirm dialog offers: yes/no, or yes/no/cancel.
 */
package ru.g4.io3.ui.swing.forms.options;

public enum ConfirmDialogButtonsOptions {
    YES_NO_BUTTONS,
    YES_NO_CANCEL_BUTTONS
}
