/*
 * Label whose font is picked once, at construction, from one of three type constants; constructors
 * without a type use the parameter-name font.
 */
package ru.g4.io3.ui.swing.components.basic;

import java.awt.Font;

import javax.swing.JLabel;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * {@link JLabel} со шрифтом, выбираемым по типу метки.
 * 
 */
public class BasicLabel extends JLabel {

    public static final int PARAMETER_NAME = 0;
    public static final int PARAMETER_VALUE = 1;
    public static final int HEADER = 2;

    /**
     * The field initializer runs before any constructor body, so init sees PARAMETER_NAME unless
     * the constructor assigns type first.
     */
    private int type = PARAMETER_NAME;

    public BasicLabel() {
        init();
    }

    public BasicLabel(int type) {
        this.type = type;
        init();
    }

    public BasicLabel(int type, String text) {
        super(text);
        this.type = type;
        init();
    }

    public BasicLabel(String text) {
        super(text);
        type = PARAMETER_NAME;
        init();
    }

    /**
     * This constructor takes no type argument, so the label keeps the default PARAMETER_NAME font.
     */
    public BasicLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        init();
    }

    private void init() {
        Font font;
        switch (type) {
            case PARAMETER_NAME:
                font = Fonts.F_LABEL_PARAMETER_NAME;
                break;
            case PARAMETER_VALUE:
                font = Fonts.F_LABEL_PARAMETER_VALUE;
                break;
            case HEADER:
                font = Fonts.F_LABEL_HEADER;
                break;
            // Any other int, such as 5, falls back to the parameter-name font.
            default:
                font = Fonts.F_LABEL_PARAMETER_NAME;
                break;
        }
        setFont(font);
    }
}
