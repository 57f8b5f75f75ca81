package ru.g4.io3.ui.swing.components.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;

/**
 * Ввод интервала дат: поля "с" и "по"; пустое поле - интервал с этой стороны открыт.
 */
public class DateIntervalPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields start empty, so the interval is open on both sides, and both accept typed text.
	 */
	private DatePanel fromDatePanel = new DatePanel(null, true);

	private DatePanel toDatePanel = new DatePanel(null, true);

	public DateIntervalPanel() {
		super(new GridBagLayout());
		addRow(this, ResourceBundleHandler.getString("DateIntervalPanel_From"), fromDatePanel, 0);
		addRow(this, ResourceBundleHandler.getString("DateIntervalPanel_To"), toDatePanel, 1);
	}

	/**
	 * @param dateInterval интервал; null - оба конца открыты
	 */
	public void setDateInterval(DateInterval dateInterval) {
		// DatePanel.setDate does not notify listeners, so filling the fields fires no date-choose
		// events.
		fromDatePanel.setDate(dateInterval == null ? null : dateInterval.getFromDate());
		toDatePanel.setDate(dateInterval == null ? null : dateInterval.getToDate());
	}

	/**
	 * Добавляет в панель с GridBagLayout строку: подпись и растягиваемый по ширине компонент.
	 */
	static void addRow(JPanel panel, String label, JComponent component, int row) {
		// The label column has weightx 0 and keeps its preferred width. The insets are 2 px above
		// and below and 4 px at the sides.
		panel.add(new BasicLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
		// weightx 1.0 with HORIZONTAL fill gives all extra width to the component column.
		panel.add(component, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(2, 4, 2, 4), 0, 0));
	}

	public DateInterval getDateInterval() {
		// A new interval is built on each call from the dates the fields currently hold. An empty
		// field gives null.
		return new DateInterval(fromDatePanel.getDate(), toDatePanel.getDate());
	}
}
