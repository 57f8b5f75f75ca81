package ru.g4.io3.ui.swing.components.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;

/**
 * Ввод интервала дат: поля "с" и "по"; пустое поле - интервал с этой стороны открыт.
 */
public class DateIntervalPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private DatePanel fromDatePanel = new DatePanel(null, true);

	private DatePanel toDatePanel = new DatePanel(null, true);

	public DateIntervalPanel() {
		super(new GridBagLayout());
		addRow(ResourceBundleHandler.getString("DateIntervalPanel_From"), fromDatePanel, 0);
		addRow(ResourceBundleHandler.getString("DateIntervalPanel_To"), toDatePanel, 1);
	}

	/**
	 * @param dateInterval интервал; null - оба конца открыты
	 */
	public void setDateInterval(DateInterval dateInterval) {
		fromDatePanel.setDate(dateInterval == null ? null : dateInterval.getFromDate());
		toDatePanel.setDate(dateInterval == null ? null : dateInterval.getToDate());
	}

	private void addRow(String label, DatePanel datePanel, int row) {
		add(new BasicLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
		add(datePanel, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(2, 4, 2, 4), 0, 0));
	}

	public DateInterval getDateInterval() {
		return new DateInterval(fromDatePanel.getDate(), toDatePanel.getDate());
	}
}
