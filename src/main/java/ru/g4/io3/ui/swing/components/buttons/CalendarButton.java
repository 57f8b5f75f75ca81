/*
 * Text button that shows a date and opens a calendar window just below itself when pressed. The
 * window reports the chosen date back through dateChoosed. The button stores the date, shows it
 * formatted with Constants.SECONDS_DATE_FORMAT, and passes it on to its own listeners.
 */
package ru.g4.io3.ui.swing.components.buttons;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import ru.g4.io3.ui.swing.Constants;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.panels.IDateChooseListener;
import ru.g4.io3.ui.swing.forms.CalendarWindow;

/**
 * Кнопка с датой: открывает под собой календарь {@link CalendarWindow}, берёт выбранную в нём
 * дату и сообщает её своим слушателям.
 */
public class CalendarButton extends BasicTextButton implements IDateChooseListener {

	private static final long serialVersionUID = 1L;

	/**
	 * A copy-on-write list lets a listener register further listeners while dateChoosed is
	 * iterating; the running loop does not see them.
	 */
	private final List<IDateChooseListener> listeners = new CopyOnWriteArrayList<IDateChooseListener>();

	private Date date;

	public CalendarButton(Date date) {
		setDate(date);
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A new window is built on every click. It is parented to the window that holds
				// this button and opens at the button's current date.
				CalendarWindow calendarWindow = new CalendarWindow(SwingUtilities.getWindowAncestor(CalendarButton.this), getDate());
				calendarWindow.addDateChooseListener(CalendarButton.this);
				// Places the calendar just below the button: its screen location plus its height,
				// so a button at y 200 that is 25 high opens the window at y 225.
				Point point = getLocationOnScreen();
				point.y += getHeight();
				calendarWindow.showWindow(point);
			}
		});
	}

	public Date getDate() {
		return date;
	}

	private void setDate(Date date) {
		this.date = date;
		// A null date shows a single space instead of empty text.
		setText(date == null ? " " : new SimpleDateFormat(Constants.SECONDS_DATE_FORMAT).format(date));
	}

	public void addDateChooseListener(IDateChooseListener listener) {
		listeners.add(listener);
	}

	@Override
	public void dateChoosed(Object source, Date newDate) {
		setDate(newDate);
		for (IDateChooseListener listener : listeners) {
			listener.dateChoosed(this, newDate);
		}
	}
}
