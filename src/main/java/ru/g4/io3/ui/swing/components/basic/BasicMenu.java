package ru.g4.io3.ui.swing.components.basic;

import javax.swing.JMenu;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * {@link JMenu} со шрифтом Fonts.F_DEFAULT.
 */
public class BasicMenu extends JMenu {

    public BasicMenu() {
        init();
    }

    /**
     * Задает имя меню.
     * 
     * @param name
     *            имя меню.
     * @see JMenu#JMenu(String)
     */
    public BasicMenu(String name) {
        super(name);
        init();
    }

    private void init() {
        // Applied after super, so it overrides the look-and-feel font.
        setFont(Fonts.F_DEFAULT);
    }

}
