/*
 * Calendar cell that shows a centred icon and sizes itself from the icon plus insets and a 4-pixel
 * pad. Highlighting stays off until setFocusEnabled(true).
 */
package ru.g4.io3.ui.swing.components.model;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;

/**
 * Ячейка-кнопка с иконкой.
 */
public class AtImageCellWidget extends AtCellWidget {

	private static final long serialVersionUID = 1L;

	private Icon icon;

	public AtImageCellWidget(Icon icon) {
		this.icon = icon;
	}

	/**
	 * Включает подсветку при наведении и нажатии мыши.
	 */
	public void setFocusEnabled(boolean focusEnabled) {
		highlighted = focusEnabled;
	}

	/**
	 * @return ширина по иконке (пустая иконка имеет ширину -1) с отступами
	 */
	public int getWidgetWidth() {
		Insets insets = getInsets();
		// Negative icon widths count as zero; a 16-pixel icon with no insets gives 20.
		return Math.max(icon.getIconWidth(), 0) + insets.left + insets.right + 4;
	}

	@Override
	public Dimension getPreferredSize() {
		// A size set explicitly with setPreferredSize wins over the computed one.
		if (isPreferredSizeSet()) {
			return super.getPreferredSize();
		}
		Insets insets = getInsets();
		return new Dimension(getWidgetWidth(), Math.max(icon.getIconHeight(), 0) + insets.top + insets.bottom + 4);
	}

	@Override
	protected void paintComponent(Graphics g) {
		paintHighlight(g);
		// Centres the icon after the highlight is drawn; a 30-wide cell with a 16-wide icon paints
		// it at x 7.
		icon.paintIcon(this, g, (getWidth() - icon.getIconWidth()) / 2, (getHeight() - icon.getIconHeight()) / 2);
	}
}
