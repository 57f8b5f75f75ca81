package ru.g4.io3.ui.swing.components.model;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Строка названий дней недели над сеткой календаря (7 колонок, с понедельника).
 */
public class AtDayWidget extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * @param dayNames названия дней; null - пустые заголовки
	 */
	public AtDayWidget(String[] dayNames) {
		super(new GridLayout(1, 7));
		// When not null, dayNames needs at least 7 entries; any extra ones are ignored.
		for (int i = 0; i < 7; i++) {
			add(new JLabel(dayNames == null ? " " : dayNames[i], SwingConstants.CENTER));
		}
	}
}
