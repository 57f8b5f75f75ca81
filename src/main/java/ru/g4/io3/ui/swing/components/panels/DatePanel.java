package ru.g4.io3.ui.swing.components.panels;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.g4.io3.ui.swing.Constants;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.forms.CalendarWindow;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Поле даты с кнопкой календаря. Дата показывается в формате панели; по умолчанию он берётся при
 * создании из системного свойства {@value #DATE_FORMAT_PROPERTY}, иначе
 * {@link Constants#DEFAULT_DATE_FORMAT}. Введённый текст принимается по Enter или при уходе фокуса,
 * если он дата в этом формате (пустой текст - даты нет), иначе показывается прежняя дата.
 * Выбор в календаре сохраняет миллисекунды прежней даты. О выборе пользователя сообщается
 * слушателям.
 */
public class DatePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private static final String DATE_FORMAT_PROPERTY = "ru.g4.ui.datePanel.dateFormat";

	private final List<IDateChooseListener> listeners = new CopyOnWriteArrayList<IDateChooseListener>();

	private Date date;

	private DateFormat format;

	private BasicTextField textField = new BasicTextField(18);

	private BasicIconButton calendarButton = new BasicIconButton(ResourceDescriptor.getIcon(ResourceDescriptor.CALENDAR_ICON), null);

	/**
	 * @param date дата (null - даты нет)
	 * @param editable можно ли вводить дату текстом
	 */
	public DatePanel(Date date, boolean editable) {
		super(new BorderLayout(2, 0));
		// The system property is read once, here. Changing it later does not affect panels that
		// already exist.
		format = new SimpleDateFormat(System.getProperty(DATE_FORMAT_PROPERTY, Constants.DEFAULT_DATE_FORMAT));
		this.date = date;
		textField.setEditable(editable);
		textField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				takeText();
			}
		});
		textField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				takeText();
			}
		});
		calendarButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				showCalendar();
			}
		});
		add(textField, BorderLayout.CENTER);
		add(calendarButton, BorderLayout.EAST);
		// The field is filled only after the format and the date are set, because showDate needs
		// both.
		showDate();
	}

	public DateFormat getFormat() {
		return format;
	}

	/**
	 * The format must not be null while a date is set, because showDate formats with it.
	 */
	public void setFormat(DateFormat format) {
		this.format = format;
		showDate();
	}

	public Date getDate() {
		return date;
	}

	/**
	 * Показывает дату; слушатели не извещаются.
	 */
	public void setDate(Date date) {
		this.date = date;
		showDate();
	}

	public void addDateChooseListener(IDateChooseListener listener) {
		listeners.add(listener);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		textField.setEnabled(enabled);
		calendarButton.setEnabled(enabled);
	}

	private void showDate() {
		textField.setText(date == null ? "" : format.format(date));
	}

	private void takeText() {
		String text = textField.getText().trim();
		ParsePosition position = new ParsePosition(0);
		// The clone keeps strict parsing from changing the shared format, which is also used for
		// display. With pattern dd.MM.yyyy, lenient parsing turns 31.02.2020 into 02.03.2020, but
		// strict parsing rejects it.
		DateFormat strictFormat = (DateFormat) format.clone();
		strictFormat.setLenient(false);
		// On a failed parse the result is null and the index stays at 0. Empty text gives null
		// with index 0 == length 0, which clears the date.
		Date newDate = text.length() == 0 ? null : strictFormat.parse(text, position);
		// текст, который не весь дата в формате панели, не принимается
		if (position.getIndex() == text.length() && !Objects.equals(newDate, date)) {
			choose(newDate);
		} else {
			showDate();
		}
	}

	private void choose(Date newDate) {
		// The date is stored and shown before listeners run, so a listener calling getDate sees
		// the new value.
		date = newDate;
		showDate();
		for (IDateChooseListener listener : listeners) {
			listener.dateChoosed(this, newDate);
		}
	}

	private void showCalendar() {
		// getWindowAncestor returns null when the panel is not inside a window.
		CalendarWindow calendarWindow = new CalendarWindow(SwingUtilities.getWindowAncestor(this), date);
		calendarWindow.addDateChooseListener(new IDateChooseListener() {
			@Override
			public void dateChoosed(Object source, Date newDate) {
				// The calendar works to the second, so the old milliseconds are added back. For
				// example, old ...05.123 and a pick of 10:00:05.000 give 10:00:05.123. floorMod
				// keeps 0..999 for dates before 1970: -1500 ms gives 500.
				long millis = date == null ? 0 : Math.floorMod(date.getTime(), 1000L);
				choose(new Date(newDate.getTime() + millis));
			}
		});
		// The popup opens just below the button's lower-left corner, in screen coordinates.
		Point point = calendarButton.getLocationOnScreen();
		point.y += calendarButton.getHeight();
		calendarWindow.showWindow(point);
	}
}
