package ru.g4.io3.ui.swing.components.basic;

import javax.swing.JTextArea;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * простое переопределение {@link JTextArea} с целью применения Fonts.F_DEFAULT.
 */
public class BasicTextArea extends JTextArea {

    private static final long serialVersionUID = 1L;

    /**
     * Shared by both constructors; each calls it after the JTextArea constructor has finished.
     */
    private void init() {
        setFont(Fonts.F_DEFAULT);
        // Перенос строк включён по умолчанию.
        setLineWrap(true);
    }

    public BasicTextArea() {
        init();
    }

    public BasicTextArea(final String text) {
        super(text);
        init();
    }
}
