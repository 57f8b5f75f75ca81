/*
 * Password field with the default font and 2-pixel margins on every side, plus a helper that
 * returns the entered password as a String.
 */
package ru.g4.io3.ui.swing.components.basic;

import java.awt.Insets;

import javax.swing.JPasswordField;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * простое переопределение {@link JPasswordField} с целью применения Fonts.F_DEFAULT.
 * 
 * 
 */
public class BasicPasswordField extends JPasswordField {

    private void init() {
        setFocusable(true);
        setFont(Fonts.F_DEFAULT);
        setMargin(new Insets(2, 2, 2, 2));
    }

    /** Constructor */
    public BasicPasswordField() {
        init();
    }

    /** Constructor */
    public BasicPasswordField(final String text) {
        super(text);
        init();
    }

    /** Constructor */
    public BasicPasswordField(final int columns) {
        super(columns);
        init();
    }

    /** Constructor */
    public BasicPasswordField(final String text, final int columns) {
        super(text, columns);
        init();
    }

    /** @return снятый пароль в виде текста */
    public String getPasswordText() {
        // Builds the String from the char array returned by getPassword; an empty field gives an
        // empty String.
        return ( new String( getPassword() ) );
    }

}
