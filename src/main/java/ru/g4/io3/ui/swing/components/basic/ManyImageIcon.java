/*
 * Composite icon that paints its icons one after another, left to right or top to bottom. Its
 * reported size covers all of them: the sum along the orientation and the largest value across it.
 * Negative icon sizes are counted as zero.
 */
package ru.g4.io3.ui.swing.components.basic;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Иконка из нескольких иконок, нарисованных подряд: в ряд или одна под другой.
 */
public class ManyImageIcon implements Icon {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;
    private Icon[] icons;

    public ManyImageIcon(Icon[] icons) {
        this(HORIZONTAL, icons);
    }

    /**
     * @param orientation 1 - одна под другой, иначе в ряд
     */
    public ManyImageIcon(int orientation, Icon[] icons) {
        this.orientation = orientation;
        // The array is kept as given, and its elements must be non-null. Any orientation other
        // than VERTICAL is treated as horizontal.
        this.icons = icons;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Each icon is drawn at the current offset, and the offset then moves by that icon's size;
        // for HORIZONTAL icons 16 and 24 wide, the second one starts at x + 16.
        for (Icon icon : icons) {
            icon.paintIcon(c, g, x, y);
            if (orientation == VERTICAL) {
                y += Math.max(icon.getIconHeight(), 0);
            } else {
                x += Math.max(icon.getIconWidth(), 0);
            }
        }
    }

    @Override
    public int getIconWidth() {
        return size(orientation == VERTICAL, true);
    }

    @Override
    public int getIconHeight() {
        return size(orientation != VERTICAL, false);
    }

    /** Наибольший или суммарный размер иконок по ширине или высоте */
    private int size(boolean max, boolean width) {
        int result = 0;
        for (Icon icon : icons) {
            int size = Math.max(width ? icon.getIconWidth() : icon.getIconHeight(), 0);
            // With max, heights 16 and 24 give 24; otherwise widths 16 and 24 add up to 40.
            result = max ? Math.max(result, size) : result + size;
        }
        return result;
    }
}
