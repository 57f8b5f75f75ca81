package ru.g4.io3.ui.swing.components.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.g4.io3.ui.swing.components.AtCalendar;
import ru.g4.io3.ui.swing.components.model.AtStringCellWidget;

/**
 * Календарь {@link AtCalendar} с выбором даты: щелчок по дню месяца или вызов
 * {@link #dateChoosed()} сообщают слушателям выбранную дату (с точностью до секунды).
 */
public class CalendarPanel extends AtCalendar {

	private static final long serialVersionUID = 1L;

	/**
	 * A copy-on-write list lets a listener add listeners while dateChoosed is iterating, without a
	 * ConcurrentModificationException.
	 */
	private final List<IDateChooseListener> dateChooseListeners = new CopyOnWriteArrayList<IDateChooseListener>();

	public CalendarPanel(Date date) {
		// The date must not be null: Calendar.setTime dereferences it and throws
		// NullPointerException.
		super(toCalendar(date));
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only DAY commands from a cell with non-empty text choose a date. Clicks on cells
				// without text are ignored.
				if ("DAY".equals(e.getActionCommand()) && e.getSource() instanceof AtStringCellWidget
						&& ((AtStringCellWidget) e.getSource()).getText().length() > 0) {
					dateChoosed();
				}
			}
		});
	}

	private static Calendar toCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	public void addDateChooseListener(IDateChooseListener listener) {
		dateChooseListeners.add(listener);
	}

	public Date getDate() {
		return getTime();
	}

	/**
	 * Показывает дату; слушатели не извещаются. Календарь остаётся тем же объектом, поэтому
	 * поле времени продолжает записывать в него введённое время.
	 */
	public void setDate(Date date) {
		calendar.setTime(date);
		setCalendar(calendar);
	}

	/**
	 * Сообщает слушателям текущую дату как выбранную.
	 */
	public void dateChoosed() {
		// The date is read once, so every listener gets the same value even if one of them changes
		// the calendar.
		Date date = getDate();
		for (IDateChooseListener listener : dateChooseListeners) {
			listener.dateChoosed(this, date);
		}
	}
}
