package ru.g4.io3.ui.swing.components;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.border.MatteBorder;

/**
 * Рамка заданного цвета; толщина каждой стороны равна её отступу (0 - стороны нет).
 */
public class CustomizableBorder extends MatteBorder {

    private static final long serialVersionUID = 1L;

    public CustomizableBorder(Color color, Insets insets) {
        // MatteBorder takes the insets before the colour, so the arguments are swapped here.
        super(insets, color);
    }
}
