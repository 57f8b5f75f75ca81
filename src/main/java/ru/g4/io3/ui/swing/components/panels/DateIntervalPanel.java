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
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 4, 2, 4);
		c.anchor = GridBagConstraints.WEST;
		add(new BasicLabel(ResourceBundleHandler.getString("DateIntervalPanel_From")), c);
		c.gridy = 1;
		add(new BasicLabel(ResourceBundleHandler.getString("DateIntervalPanel_To")), c);
		c.gridx = 1;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(toDatePanel, c);
		c.gridy = 0;
		add(fromDatePanel, c);
	}

	/**
	 * @param dateInterval интервал; null - оба конца открыты
	 */
	public void setDateInterval(DateInterval dateInterval) {
		fromDatePanel.setDate(dateInterval == null ? null : dateInterval.getFromDate());
		toDatePanel.setDate(dateInterval == null ? null : dateInterval.getToDate());
	}

	public DateInterval getDateInterval() {
		return new DateInterval(fromDatePanel.getDate(), toDatePanel.getDate());
	}
}
