package ru.g4.io3.ui.swing.components;

import javax.swing.JLabel;

/**
 * Непрозрачная метка: её фон (setBackground) виден.
 */
public class BackgroundLabel extends JLabel {

    private static final long serialVersionUID = 1L;

    public BackgroundLabel() {
        super();
        // JLabel is transparent by default, so without this the background colour is not painted.
        setOpaque(true);
    }
}
