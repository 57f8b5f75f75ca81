/*
 * Contract for supplying tooltip text, with or without the triggering mouse event, plus a tooltip
 * background colour.
 */
package ru.g4.io3.ui.swing.interfaces;

import java.awt.Color;
import java.awt.event.MouseEvent;

public interface IToolTipGenerator {
    public String getToolTip();
    public Color getTooltipBackground();
    public String getToolTip(MouseEvent event);
}
