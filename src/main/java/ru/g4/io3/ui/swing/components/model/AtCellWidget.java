/*
 * Base for clickable calendar cells. A mouse handler tracks rollover and left-button press state
 * and turns a press followed by a release inside the cell into an ActionEvent. The event carries
 * the cell as its source and the stored action command. Subclasses call paintHighlight from their
 * own painting, and they decide whether highlighting is on by setting highlighted.
 */
package ru.g4.io3.ui.swing.components.model;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import ru.g4.io3.ui.swing.AtConstants;

/**
 * Общая часть ячеек календаря: щелчок левой кнопкой мыши посылает слушателям ActionEvent с
 * ячейкой в качестве источника и её командой; при наведении и нажатии ячейка может подсвечиваться.
 */
abstract class AtCellWidget extends JComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * Sent as the command of every ActionEvent; it stays null until setActionCommand is called.
	 */
	private String actionCommand;

	/** Подсвечивать ли ячейку при наведении и нажатии мыши */
	protected boolean highlighted;

	private boolean rollover;

	private boolean pressed;

	AtCellWidget() {
		MouseAdapter mouseHandler = new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				rollover = true;
				repaint();
			}

			@Override
			public void mouseExited(MouseEvent e) {
				rollover = false;
				pressed = false;
				repaint();
			}

			@Override
			public void mousePressed(MouseEvent e) {
				// Only the left button arms a click; pressing any other button clears a press that
				// is already armed.
				pressed = e.getButton() == MouseEvent.BUTTON1;
				repaint();
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				// The click fires only when the press was armed and the release lands inside the
				// cell, so dragging out before releasing cancels it; mouseExited also disarms the
				// press. The state is cleared and repainted before listeners run.
				boolean click = pressed && contains(e.getPoint());
				pressed = false;
				repaint();
				if (click) {
					fireActionPerformed();
				}
			}
		};
		addMouseListener(mouseHandler);
	}

	public void setActionCommand(String actionCommand) {
		this.actionCommand = actionCommand;
	}

	public void addActionListener(ActionListener listener) {
		// Listeners are kept in JComponent's inherited listenerList, under the ActionListener
		// type.
		listenerList.add(ActionListener.class, listener);
	}

	protected void fireActionPerformed() {
		// One event object is built and shared by all listeners.
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
		for (ActionListener listener : listenerList.getListeners(ActionListener.class)) {
			listener.actionPerformed(event);
		}
	}

	/**
	 * Подсветка наведения и нажатия поверх фона.
	 */
	protected void paintHighlight(Graphics g) {
		// Draws only when highlighting is enabled and the mouse is over the cell or pressed on it.
		// A press takes the pressed colour, otherwise the focus colour, and a one-pixel border is
		// drawn inside the cell edges.
		if (highlighted && (rollover || pressed)) {
			g.setColor(pressed ? AtConstants.BUTTON_PRESS_BG : AtConstants.BUTTON_FOCUS_BG);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(AtConstants.BUTTON_FOCUS_BORDER);
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		}
	}
}
