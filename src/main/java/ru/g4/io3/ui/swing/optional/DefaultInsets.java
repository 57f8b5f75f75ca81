/*
 * Shared layout spacing constants; Insets takes top, left, bottom, right, so LABEL_INSETS leaves 8
 * px above and left and 2 px below and right.
 */
package ru.g4.io3.ui.swing.optional;

import java.awt.Insets;

public class DefaultInsets {
    
    public static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);
    public static final Insets TOP_LABEL_INSETS = new Insets(0, 8, 2, 2);
    public static final Insets LABEL_INSETS = new Insets(8, 8, 2, 2);
    public static final Insets INPUT_INSETS = new Insets(2, 8, 2, 2);
    public static final Insets BUTTON_INSETS = new Insets(2, 0, 2, 2);
}
