/*
 * Titled border whose title is drawn in Fonts.F_DEFAULT; the font is set right after construction,
 * and all other TitledBorder defaults are kept.
 */
package ru.g4.io3.ui.swing.components.basic;

import javax.swing.border.TitledBorder;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * {@link TitledBorder} с заголовком шрифтом Fonts.F_DEFAULT.
 */
public class BasicTitledBorder extends TitledBorder {

    private static final long serialVersionUID = 1L;

    public BasicTitledBorder(String title) {
        super(title);
        setTitleFont(Fonts.F_DEFAULT);
    }
}
