package ru.g4.io3.ui.swing.components.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Implements a JPanel to function like a separator in a toolbar.
 * 
 */
public class ToolbarSeparator extends JPanel {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private static final long serialVersionUID = 1;
	/**
	 * Default thickness in pixels, used for both preferred dimensions.
	 */
	private static final int DEFAULT_SEPARATOR_SIZE = 11;

	private int orientation;

	/**
	 * Initializes to the default toolbar separator width of 11 pixels, and
	 * orientation to VERTICAL.
	 */
	public ToolbarSeparator() {
		this(DEFAULT_SEPARATOR_SIZE, VERTICAL);
	}

	/**
	 * Initializes to the default toolbar separator width of 11 pixels.
	 * 
	 * @param orien
	 *            The orientation of the separator, VERTICAL or HORIZONTAL.
	 */
	public ToolbarSeparator(int orien) {
		this(DEFAULT_SEPARATOR_SIZE, orien);
	}

	/**
	 * Initializes.
	 * 
	 * @param size
	 *            The width of the separator.
	 * @param orien
	 *            The orientation of the separator, VERTICAL or HORIZONTAL.
	 */
	public ToolbarSeparator(int size, int orien) {
		orientation = orien;
		// Preferred size is square; min and max fix only the thickness across the line, so the
		// length can still stretch.
		setPreferredSize(new Dimension(size, size));

		if (orien == VERTICAL) {
			// getMinimumSize here reads the panel's default minimum, because no explicit minimum
			// has been set yet.
			setMinimumSize(new Dimension(size, getMinimumSize().height));
			setMaximumSize(new Dimension(size, getMaximumSize().height));
		} else if (orien == HORIZONTAL) {
			setMinimumSize(new Dimension(getMinimumSize().width, size));
			setMaximumSize(new Dimension(getMaximumSize().width, size));
		}
	}

	/**
	 * Initializes. Sizes in Dimension determine max, min, and pref size.
	 * 
	 * @param size
	 *            The size of the separator.
	 * @param orien
	 *            The orientation of the separator, VERTICAL or HORIZONTAL.
	 */
	public ToolbarSeparator(Dimension size, int orien) {
		orientation = orien;
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
	}

	public void paint(Graphics g) {
		super.paint(g);

		if (orientation == VERTICAL) {
			// Too small for the two-pixel line plus its insets, so nothing is drawn.
			if (getWidth() < 3 || getHeight() <= 6)
				return;

			// The inset is at most 2 px; e.g. a height of 20 gives min(5, 2) = 2, so the line runs
			// from y=2 to y=18.
			int yInset = Math.min(getHeight() / 4, 2);
			int xPos = getWidth() / 2;

			g.setColor(Color.gray);
			// A gray line with a white one beside it gives an etched groove look.
			g.drawLine(xPos, yInset, xPos, getHeight() - yInset);
			g.setColor(Color.white);
			g.drawLine(xPos + 1, yInset, xPos + 1, getHeight() - yInset);
		} else if (orientation == HORIZONTAL) {
			if (getHeight() < 3 || getWidth() <= 6)
				return;

			int xInset = Math.min(getWidth() / 4, 2);
			int yPos = getHeight() / 2;

			g.setColor(Color.gray);
			g.drawLine(xInset, yPos, getWidth() - xInset, yPos);
			g.setColor(Color.white);
			g.drawLine(xInset, yPos + 1, getWidth() - xInset, yPos + 1);
		}
	}
}
