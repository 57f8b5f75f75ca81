/*
 * Opaque text cell for the calendar. It paints its background, the shared hover and press
 * highlight, then the text centred both ways. When selected, it uses the selection colours instead
 * of its own. Highlighting is on from construction, and its preferred size follows the text width
 * and font height.
 */
package ru.g4.io3.ui.swing.components.model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import ru.g4.io3.ui.swing.AtConstants;

/**
 * Текстовая ячейка календаря; выделенная рисуется цветами выделения.
 */
public class AtStringCellWidget extends AtCellWidget {

	private static final long serialVersionUID = 1L;

	private String text;

	private boolean selected;

	private Color selectedBackground = AtConstants.SELECTION_BACKGROUND;

	private Color selectedForeground = AtConstants.SELECTION_FOREGROUND;

	public AtStringCellWidget(String text) {
		setText(text);
		setOpaque(true);
		setBackground(AtConstants.DEFAULT_BACKGROUND);
		setForeground(AtConstants.DEFAULT_FOREGROUND);
		// Unlike the image cell, highlighting starts enabled.
		highlighted = true;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		// Null is stored as an empty string, so measuring and painting never see null. Size and
		// picture are refreshed at once.
		this.text = text == null ? "" : text;
		revalidate();
		repaint();
	}

	/**
	 * Включает подсветку ячейки при наведении мыши; щелчки ячейка передаёт всегда.
	 */
	public void setMouseEnaled(boolean enabled) {
		highlighted = enabled;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		repaint();
	}

	/**
	 * The colour takes effect on the next repaint; this setter does not trigger one.
	 */
	public void setSelectedBackground(Color selectedBackground) {
		this.selectedBackground = selectedBackground;
	}

	public void setSelectedForeground(Color selectedForeground) {
		this.selectedForeground = selectedForeground;
	}

	@Override
	public Dimension getPreferredSize() {
		if (isPreferredSizeSet()) {
			return super.getPreferredSize();
		}
		FontMetrics metrics = getFontMetrics(getFont());
		Insets insets = getInsets();
		// Text width plus insets and 4 pixels, and font height plus insets and 2; with "15" 12
		// pixels wide, a 14-pixel font and no insets, the result is 16 by 16.
		return new Dimension(metrics.stringWidth(text) + insets.left + insets.right + 4,
				metrics.getHeight() + insets.top + insets.bottom + 2);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Steps run in the order background, highlight, text, so the highlight covers the
		// background but not the text.
		if (isOpaque()) {
			g.setColor(selected ? selectedBackground : getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		paintHighlight(g);
		g.setFont(getFont());
		FontMetrics metrics = g.getFontMetrics();
		g.setColor(selected ? selectedForeground : getForeground());
		// The baseline centres the line vertically: a 20-high cell, a font height of 14 and an
		// ascent of 11 give y = 3 + 11 = 14.
		g.drawString(text, (getWidth() - metrics.stringWidth(text)) / 2,
				(getHeight() - metrics.getHeight()) / 2 + metrics.getAscent());
	}
}
