package ru.g4.io3.ui.swing.components.panels;

import java.util.Date;

/**
 * Интервал дат; null на любом конце - интервал с этой стороны открыт.
 */
public class DateInterval {

	/**
	 * Both ends are stored as given. They are not copied, and nothing checks that fromDate is not
	 * after toDate.
	 */
	private final Date fromDate;
	private final Date toDate;

	public DateInterval(Date fromDate, Date toDate) {
		this.fromDate = fromDate;
		this.toDate = toDate;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}
}
