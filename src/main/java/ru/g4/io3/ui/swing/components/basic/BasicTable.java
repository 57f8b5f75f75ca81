package ru.g4.io3.ui.swing.components.basic;

import javax.swing.JTable;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * простое переопределение {@link JTable} с целью применения Fonts.F_DEFAULT.
 * Модель при создании не используется: наследник может её ещё не иметь.
 */
public class BasicTable extends JTable {

    private static final long serialVersionUID = 1L;

    public BasicTable() {
        // The no-argument JTable constructor leaves an empty default model until a subclass sets
        // its own.
        super();
        setFont(Fonts.F_DEFAULT);
    }
}
