/*
 * Text field that applies Fonts.F_DEFAULT, keeps the field focusable and sets a 2-pixel margin on
 * every side. Each of the four constructors calls the matching JTextField constructor and then the
 * shared init step.
 */
package ru.g4.io3.ui.swing.components.basic;

import java.awt.Insets;

import javax.swing.JTextField;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * простое переопределение {@link JTextField} с целью применения Fonts.F_DEFAULT.
 */
public class BasicTextField extends JTextField {

    private static final long serialVersionUID = 1L;

    /**
     * Runs last in every constructor, after the superclass constructor has finished; a new
     * constructor must call it too, or that field keeps the default font and margin.
     */
    private void init() {
        setFont(Fonts.F_DEFAULT);
        setFocusable(true);
        setMargin(new Insets(2, 2, 2, 2));
    }

    public BasicTextField() {
        init();
    }

    public BasicTextField(final String text) {
        super(text);
        init();
    }

    public BasicTextField(final int columns) {
        super(columns);
        init();
    }

    public BasicTextField(final String text, final int columns) {
        super(text, columns);
        init();
    }
}
