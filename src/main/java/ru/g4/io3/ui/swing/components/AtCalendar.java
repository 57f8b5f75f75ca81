/*
 * A Swing panel for picking a date and time, with a month drop-down, an editable year field, arrow
 * widgets that step the month or year, a 6×7 grid of day cells with Monday first, and a time
 * field. Every control reads and writes one shared Calendar. Each change ends in refreshCalendar,
 * which rebuilds the day numbers, highlights the selected day and sends a "change" ActionEvent to
 * registered listeners. The refreshing flag holds that event back while setCalendar runs. getTime
 * combines the calendar's date with the time field's hour, minute and second in the configured
 * time zone.
 */
package ru.g4.io3.ui.swing.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.AtConstants;
import ru.g4.io3.ui.swing.components.model.AtDayWidget;
import ru.g4.io3.ui.swing.components.model.AtImageCellWidget;
import ru.g4.io3.ui.swing.components.model.AtStringCellWidget;
import ru.g4.io3.ui.swing.components.model.AtTimeField;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class AtCalendar extends JPanel implements ActionListener {

	private static final long serialVersionUID = -420163998872520860L;

	/**
	 * Holds the localized OK button text, used as an action command. actionPerformed forwards any
	 * event whose command equals this string.
	 */
	public static final String OK_ACTION_COMMAND;
	public static final String CANCEL_ACTION_COMMAND;

	/**
	 * While true, fireActionEvent drops every event. setCalendar sets it so that setting the
	 * calendar from code does not notify listeners.
	 */
	private boolean refreshing = false;

	/**
	 * Holds 42 cells indexed row * 7 + col. Columns 5 and 6 are Saturday and Sunday, and cells
	 * outside the shown month have empty text.
	 */
	private AtStringCellWidget[] dayWidgets;

	/**
	 * <code>1</code> for first day of month
	 */
	private int selectedDay;
	protected AtDropDown combo;
	protected JTextField yearLabel;

	/**
	 * The panel adopts the calendar it is given rather than copying it, so every navigation, day
	 * click and year edit changes the caller's object.
	 */
	protected Calendar calendar;

	protected AtTimeField timeField;

	/**
	 * getTime builds its result in this zone, and setCalendar converts an incoming calendar to it.
	 */
	private TimeZone timeZone;

	/**
	 * Indexed by Calendar.MONTH, so January is at 0.
	 */
	protected static String months[];
	/**
	 * Ordered Monday to Sunday to match the grid columns, where the first day of the month goes to
	 * cell (DAY_OF_WEEK + 5) % 7.
	 */
	protected static String daysOfWeek[];

	protected Color defaultBgColor;
	protected Color defaultFgColor;

	private static final Color WEEKEND_BG_COLOR = new Color(255, 150, 150);

	protected Color selectionBg;
	protected Color selectionFg;

	/**
	 * Holds no duplicates, because addActionListener refuses any listener already present.
	 */
	protected Vector<ActionListener> listeners;

	static {
		String ok_action_string;
		String cancel_action_string;
		// If any lookup throws, only the two command strings get fallback text, and the name
		// arrays keep whatever was assigned before the failure.
		try {
			ok_action_string = ResourceBundleHandler.getString("Button_Ok");
			cancel_action_string = ResourceBundleHandler.getString("Button_Cancel");
			months = new String[] { ResourceBundleHandler.getString("Month_January"),
					ResourceBundleHandler.getString("Month_February"),
					ResourceBundleHandler.getString("Month_March"),
					ResourceBundleHandler.getString("Month_April"),
					ResourceBundleHandler.getString("Month_May"),
					ResourceBundleHandler.getString("Month_June"),
					ResourceBundleHandler.getString("Month_July"),
					ResourceBundleHandler.getString("Month_August"),
					ResourceBundleHandler.getString("Month_September"),
					ResourceBundleHandler.getString("Month_October"),
					ResourceBundleHandler.getString("Month_November"),
					ResourceBundleHandler.getString("Month_December")
			};
			daysOfWeek = new String[] { ResourceBundleHandler.getString("DayOfWeek_Monday_Mo"),
					ResourceBundleHandler.getString("DayOfWeek_Tuesday_Tu"),
					ResourceBundleHandler.getString("DayOfWeek_Wednesday_We"),
					ResourceBundleHandler.getString("DayOfWeek_Thursday_Th"),
					ResourceBundleHandler.getString("DayOfWeek_Friday_Fr"),
					ResourceBundleHandler.getString("DayOfWeek_Saturday_Sa"),
					ResourceBundleHandler.getString("DayOfWeek_Sunday_Su")
			};
		} catch (Exception e) {
			ok_action_string = "OK";
			cancel_action_string = "Cancel";
		}

		OK_ACTION_COMMAND = ok_action_string;
		CANCEL_ACTION_COMMAND = cancel_action_string;
	}

	public AtCalendar() {
		this(Calendar.getInstance());
	}

	/**
	 * Throws NullPointerException on a null calendar. The selection colours are set before init
	 * because init's refreshCalendar highlights a day.
	 */
	public AtCalendar(Calendar initialCalendar) {
		timeZone = TimeZone.getDefault();
		selectedDay = -1;
		selectionBg = AtConstants.SELECTION_BACKGROUND;
		selectionFg = AtConstants.SELECTION_FOREGROUND;
		listeners = new Vector<ActionListener>();

		if (initialCalendar == null) {
			throw new NullPointerException(ResourceBundleHandler.getString("AtCalendar_CalendarIsNullError"));
		}

		calendar = initialCalendar;
		// Milliseconds are dropped so the panel works at one-second precision.
		calendar.set(Calendar.MILLISECOND, 0);

		// init creates timeField, so it must run before updateTimeFields.
		init();
		updateTimeFields();
	}

	/**
	 * A null zone falls back to the JVM default. Passing the current calendar back through
	 * setCalendar converts it to the new zone while keeping the same instant.
	 */
	public void setTimeZone(TimeZone timeZone) {
		if (timeZone == null) {
			timeZone = TimeZone.getDefault();
		}
		this.timeZone = timeZone;
		setCalendar(calendar);
	}

	/**
	 * Copies the calendar's time of day into the time field. It needs timeField, which init
	 * creates.
	 */
	private void updateTimeFields() {
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);

		timeField.setValues(hour, minute, second);
	}

	private void init() {
		ImageIcon prevYearIcon = ResourceDescriptor.getIcon(ResourceDescriptor.LEFT_DOUBLE_ARROW_16);
		ImageIcon prevMonthIcon = ResourceDescriptor.getIcon(ResourceDescriptor.LEFT_ARROW_16);
		ImageIcon nextYearIcon = ResourceDescriptor.getIcon(ResourceDescriptor.RIGHT_DOUBLE_ARROW_16);
		ImageIcon nextMonthIcon = ResourceDescriptor.getIcon(ResourceDescriptor.RIGHT_ARROW_16);

		AtImageCellWidget prevMonthWidget = createImageWidget("PrevMonth", prevMonthIcon);
		AtImageCellWidget nextMonthWidget = createImageWidget("NextMonth", nextMonthIcon);
		AtImageCellWidget prevYearWidget = createImageWidget("PrevYear", prevYearIcon);
		AtImageCellWidget nextYearWidget = createImageWidget("NextYear", nextYearIcon);

		int yearValue = getCalendar().get(Calendar.YEAR);
		String yearStr = String.valueOf(yearValue);

		yearLabel = new JTextField(4);
		Dimension yearSize = yearLabel.getPreferredSize();
		yearLabel.setPreferredSize(new Dimension(yearSize.width + 10, yearSize.height));
		yearLabel.setText(yearStr);
		// The new YearFieldDocument starts empty. refreshCalendar later fills it through its
		// NumberFormatException branch.
		yearLabel.setDocument(new YearFieldDocument());
		yearLabel.addActionListener(this);
		yearLabel.setActionCommand("YEAR");

		// Items are the localized month names, so refreshCalendar selects a month by its name, not
		// by its index.
		combo = new AtDropDown(months);
		combo.setPreferredSize(new Dimension(80, 25));
		combo.addSelectionListener(new ComboSelectionListener());

		// The top row runs prev-month, month combo, next-month, prev-year, year field and
		// next-year in grid columns 0 to 5.
		JPanel topPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.EAST;
		topPanel.add(prevMonthWidget, c);

		c.gridx = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.anchor = GridBagConstraints.CENTER;
		topPanel.add(combo, c);

		c.gridx = 2;
		c.weightx = 1;
		c.weighty = 0;

		c.anchor = GridBagConstraints.WEST;
		topPanel.add(nextMonthWidget, c);

		c.gridx = 3;
		c.weightx = 0;
		c.weighty = 1;
		c.anchor = GridBagConstraints.EAST;
		topPanel.add(prevYearWidget, c);

		topPanel.add(yearLabel,
				new GridBagConstraints(4, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		topPanel.add(nextYearWidget,
				new GridBagConstraints(5, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		JPanel calendarPanel = new JPanel();
		// Six rows are enough for the longest layout: a 31-day month starting on Sunday fills
		// cells 6 to 36.
		calendarPanel.setLayout(new GridLayout(6, 7));
		AtStringCellWidget curWidget;

		dayWidgets = new AtStringCellWidget[6 * 7];
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 7; col++) {
				int curNumber = row * 7 + col;
				// The index text is only a placeholder. refreshCalendar clears it and writes day
				// numbers.
				curWidget = new AtStringCellWidget(String.valueOf(curNumber));
				curWidget.setPreferredSize(new Dimension(16, 16));
				curWidget.setBorder(new EtchedBorder());
				curWidget.setActionCommand("DAY");
				curWidget.addActionListener(this);
				curWidget.setMouseEnaled(false);
				// weekend columns
				if (col > 4) {
					curWidget.setBackground(WEEKEND_BG_COLOR);
				}
				dayWidgets[curNumber] = curWidget;
				calendarPanel.add(curWidget);
			}
		}

		defaultBgColor = AtConstants.DEFAULT_BACKGROUND;
		defaultFgColor = AtConstants.DEFAULT_FOREGROUND;

		JPanel contentPanel = new JPanel(new BorderLayout(0, 0));
		contentPanel.setBorder(new EtchedBorder());

		AtDayWidget dayOfWeekWidget = new AtDayWidget(daysOfWeek);
		contentPanel.add(dayOfWeekWidget, BorderLayout.NORTH);

		contentPanel.add(calendarPanel, BorderLayout.CENTER);

		// The time field starts from the calendar's time. getHour, getMinute and getSecond read it
		// back from the field.
		timeField = new AtTimeField(calendar);
		JPanel timePanel = new JPanel(new BorderLayout(0, 0));
		timePanel.add(timeField);
		contentPanel.add(timePanel, BorderLayout.SOUTH);

		JPanel mainPanel = new JPanel(new BorderLayout(5, 5));
		mainPanel.add(topPanel, BorderLayout.NORTH);
		mainPanel.add(contentPanel, BorderLayout.CENTER);

		setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);

		// Fills in the year text, month, day numbers, time and highlight for the initial calendar.
		// No listener is registered yet.
		refreshCalendar();
	}

	/**
	 * The command string chooses the branch in navigate, so it must match one of the names
	 * navigate tests.
	 */
	private AtImageCellWidget createImageWidget(String command, ImageIcon icon) {
		AtImageCellWidget widget = new AtImageCellWidget(icon);
		widget.setActionCommand(command);
		widget.setFocusEnabled(true);
		widget.setFont(getFont());
		widget.addActionListener(this);
		return widget;
	}

	/**
	 * Routes commands as follows: "DAY" comes from grid cells, the OK and Cancel texts are
	 * forwarded unchanged, and anything else (arrow widgets, or "YEAR" when Enter is pressed in
	 * the year field) goes to navigate.
	 */
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		if (command.equals("DAY")) {
			AtStringCellWidget dayWidget = (AtStringCellWidget) event.getSource();
			String dayText = dayWidget.getText();
			// A cell with text holds a day of the current month. setDayOfMonth selects it without
			// firing "change", and the click itself is forwarded instead.
			if (dayText.length() > 0) {
				setDayOfMonth(dayText);
				isLastDayOfMonth();
			} else {
				// An empty cell gets its unselected look back, so it never shows as selected.
				dayWidget.setBackground(unselectedBackground(dayWidget));
				dayWidget.setForeground(defaultFgColor);
				dayWidget.setSelected(false);
				dayWidget.repaint();
			}
			forwardEvent(event);
		} else if (command.equals(OK_ACTION_COMMAND)) {
			forwardEvent(event);
		} else if (command.equals(CANCEL_ACTION_COMMAND)) {
			forwardCancelEvent(event);
		} else {
			// "YEAR" matches none of navigate's branches, so it only leads to a refresh.
			isLastDayOfMonth();
			navigate(event.getActionCommand());
		}
	}

	/**
	 * Compares the calendar's day with the month's real length. In February 2023 the maximum is
	 * 28, so day 28 gives true.
	 */
	private boolean isLastDayOfMonth() {
		Calendar cal = getCalendar();
		int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = getSelectedDayOfMonth();
		return day == maxDay;
	}

	/**
	 * Redraws every control from the calendar and notifies listeners. It runs after each change
	 * made through the panel.
	 */
	private void refreshCalendar() {
		Calendar cal = getCalendar();
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		selectedDay = day;

		// Writing the field goes through YearFieldDocument, which sets the calendar year and calls
		// refreshCalendar again. On that nested call the text already matches, so the recursion
		// stops.
		try {
			int yearValue = Integer.parseInt(yearLabel.getText());
			if (yearValue != year) {
				yearLabel.setText(String.valueOf(year));
			}
		} catch (NumberFormatException e) {
			yearLabel.setText(String.valueOf(year));
		}

		combo.setSelectedItem(months[month]);
		validateDayOfMonth(selectedDay);

		//Clear all day widgets
		for (AtStringCellWidget dayWidget : dayWidgets) {
			dayWidget.setText("");
		}
		// Moves to the 1st for a moment to find the weekday on which the month starts. The
		// selected day is restored below.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		int dayNumber = 1;
		// cell of the first day, with Monday in the first column
		int startCellNumber = (dayOfWeek + 5) % 7;
		// For a month starting on Wednesday (DAY_OF_WEEK 4), the start cell is 2. With 31 days,
		// cells 2 to 32 get 1 to 31.
		int endCellNumber = maxDay + startCellNumber;
		for (int cellIndex = startCellNumber; cellIndex < endCellNumber; cellIndex++) {
			dayWidgets[cellIndex].setText(String.valueOf(dayNumber++));
		}
		cal.set(Calendar.DAY_OF_MONTH, selectedDay);

		timeField.setValues(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));

		highlightDay(selectedDay);
		// Dropped while refreshing is true, as it is inside setCalendar.
		fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "change"));
	}

	/**
	 * Throws a RuntimeException whose localized message holds the day and the month's maximum. For
	 * example, day 31 in April (maximum 30) fails.
	 */
	private void validateDayOfMonth(int day) {
		Calendar cal = getCalendar();
		int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		if (day > maxDay) {
			throw new RuntimeException(MessageFormat.format(ResourceBundleHandler.getString("AtCalendar_SelectedDayOutOfBound"), day, maxDay));
		}
	}

	/**
	 * Cells of the weekend columns keep their own colour when they are not selected.
	 */
	private Color unselectedBackground(AtStringCellWidget dayWidget) {
		// Looks up the cell's position in the grid. Columns 5 and 6 (index % 7 > 4) get the
		// weekend colour, and all other cells get the default.
		return Arrays.asList(dayWidgets).indexOf(dayWidget) % 7 > 4 ? WEEKEND_BG_COLOR : defaultBgColor;
	}

	/**
	 * Selects each cell whose number equals day and resets all other cells to their unselected
	 * colours.
	 */
	private void highlightDay(int day) {
		for (AtStringCellWidget dayWidget : dayWidgets) {
			String text = dayWidget.getText();
			// Empty cells count as -1, so they match only a day of -1.
			int number = -1;
			if (!text.equals("")) {
				number = Integer.parseInt(text);
			}
			if (number == day) {
				dayWidget.setSelectedBackground(selectionBg);
				dayWidget.setSelectedForeground(selectionFg);
				dayWidget.setSelected(true);
				dayWidget.repaint();
			} else {
				dayWidget.setBackground(unselectedBackground(dayWidget));
				dayWidget.setForeground(defaultFgColor);
				dayWidget.setSelected(false);
				dayWidget.repaint();
			}
		}
	}

	/**
	 * Reacts only to events from the month combo.
	 */
	protected class ComboSelectionListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent event) {
			Object obj = event.getSource();
			if (obj == combo) {
				int firstIndex = event.getFirstIndex();
				int lastIndex = event.getLastIndex();
				// The span between the first and last changed index is passed on as the number of
				// months to roll.
				int delta = lastIndex - firstIndex;
				monthSelectionChanged(delta);
			}
		}
	}

	/**
	 * A year field model that accepts only digits and pushes each valid edit straight into the
	 * calendar's year.
	 */
	private class YearFieldDocument extends PlainDocument implements
			DocumentListener {
		private static final long serialVersionUID = 744286905483663871L;
		private static final String numbers = "1234567890";

		public YearFieldDocument() {
			addDocumentListener(this);
		}

		/**
		 * A rejected insert is dropped without notice. An accepted insert sets the year and
		 * redraws the calendar at once.
		 */
		public void insertString(int offset, String text,
				AttributeSet attributes)
				throws BadLocationException {
			String oldText = getText(0, getLength());
			boolean ok = true;
			// only digits, and no leading zero
			for (int i = 0; i < text.length() && ok; i++) {
				char curChar = text.charAt(i);
				if (curChar != '0') {
					ok = numbers.indexOf(curChar) != -1;
				} else {
					// A zero is refused only as the first character of text inserted at offset 0.
					// Typing "0" into an empty field is rejected, but inserting "0" after "5"
					// gives "50".
					ok = offset != 0 || i != 0;
				}
			}
			if (ok) {
				super.insertString(offset, text, attributes);
				try {
					int year = Integer.parseInt(getText(0, getLength()));
					// Years above 9999 restore the previous text, which matches the limit navigate
					// applies to NextYear.
					if (year <= 9999) {
						calendar.set(Calendar.YEAR, year);
						refreshCalendar();
					} else {
						yearLabel.setText(oldText);
					}
				} catch (NumberFormatException e) {
					yearLabel.setText(oldText);
				}
			}

		}

		/**
		 * Each deletion that leaves a non-zero number sets the year at once. For example, deleting
		 * the last digit of "2024" moves the calendar to year 202.
		 */
		public void remove(int offset, int length)
			throws BadLocationException
		{
			String oldText = getText(0, getLength());
			super.remove(offset, length);
			// An empty field or a value of 0 leaves the calendar unchanged.
			if (getLength() != 0) {
				try {
					int year = Integer.parseInt(getText(0, getLength()));
					if (year != 0) {
						calendar.set(Calendar.YEAR, year);
						refreshCalendar();
					}
				} catch (NumberFormatException e) {
					yearLabel.setText(oldText);
				}
			}
		}

		public void insertUpdate(DocumentEvent e) {
			fireActionPerformed();
		}

		public void removeUpdate(DocumentEvent e) {
			fireActionPerformed();
		}

		public void changedUpdate(DocumentEvent e) {
			fireActionPerformed();
		}

		private void fireActionPerformed() {
		}
	}

	/**
	 * roll keeps the year, so rolling November by 3 gives February of the same year.
	 */
	protected void monthSelectionChanged(int delta) {
		Calendar cal = getCalendar();
		cal.roll(Calendar.MONTH, delta);
		refreshCalendar();

		highlightDay(selectedDay);
	}

	/**
	 * roll never carries into the next field: PrevMonth from January gives December of the same
	 * year. Years stay within 1 to 9999.
	 */
	private void navigate(String command) {
		Calendar cal = getCalendar();
		int oldMonth = cal.get(Calendar.MONTH);
		if (command.equals("PrevMonth")) {
			cal.roll(Calendar.MONTH, false);
		} else if (command.equals("NextMonth")) {
			cal.roll(Calendar.MONTH, true);
		} else {
			if (command.equals("PrevYear")) {
				if (cal.get(Calendar.YEAR) > 1)
					cal.roll(Calendar.YEAR, false);
			} else {
				if (command.equals("NextYear")) {
					if (calendar.get(Calendar.YEAR) < 9999)
						cal.roll(Calendar.YEAR, true);
				}
			}
			// keep the month when the year changes
			int newMonth = cal.get(Calendar.MONTH);
			// If rolling the year moved the month, it is rolled back by the difference, so only
			// the year changes.
			if(newMonth != oldMonth)
				cal.roll(Calendar.MONTH, oldMonth - newMonth);
		}
		refreshCalendar();
	}

	private void forwardEvent(ActionEvent event) {
		fireActionEvent(event);
	}

	private void forwardCancelEvent(ActionEvent event) {
		fireActionEvent(event);
	}

	/**
	 * Returns true only when the listener was not already registered and is now added.
	 */
	public boolean addActionListener(ActionListener listener) {
		return !listeners.contains(listener) && listeners.add(listener);
	}

	/**
	 * Returns true only when the listener was registered and has been removed.
	 */
	public boolean removeActionListener(ActionListener listener) {
		return listeners.contains(listener) && listeners.remove(listener);
	}

	/**
	 * Vector's iterator is fail-fast, so a listener that adds or removes listeners during dispatch
	 * would cause ConcurrentModificationException.
	 */
	private void fireActionEvent(ActionEvent event) {
		if (refreshing)
			return;
		for (ActionListener listener : listeners) {
			listener.actionPerformed(event);
		}
	}

	/**
	 * The constructor and setCalendar reject null, so the lazy creation matters only if the field
	 * is cleared some other way.
	 */
	private Calendar getCalendar() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		return calendar;
	}

	/**
	 * Builds a new calendar in the panel's zone, taking year, month and day from the shared
	 * calendar and the time of day from the time field.
	 */
	public Date getTime() {
		Calendar cal = Calendar.getInstance();

		cal.setTimeZone(timeZone);
		// set only records fields and resolves them all at getTime, so setting the month before
		// the day does not clamp the day.
		cal.set(Calendar.YEAR, getSelectedYear());
		cal.set(Calendar.MONTH, getSelectedMonthIndex());
		cal.set(Calendar.DAY_OF_MONTH, getSelectedDayOfMonth());
		cal.set(Calendar.HOUR_OF_DAY, getHour());
		cal.set(Calendar.MINUTE, getMinute());
		cal.set(Calendar.SECOND, getSecond());
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}

	public long getTimeInMillis() {
		return getTime().getTime();
	}

	public int getHour() {
		return timeField.getHour();
	}

	public int getMinute() {
		return timeField.getMinute();
	}

	public int getSecond() {
		return timeField.getSecond();
	}

	/**
	 * Throws NullPointerException on null. The given calendar is adopted and changed in place.
	 */
	public void setCalendar(Calendar newCalendar) {
		if (newCalendar == null) {
			throw new NullPointerException(ResourceBundleHandler.getString("AtCalendar_CalendarIsNullError"));
		}

		calendar = newCalendar;
		// Keeps the instant and changes the wall-clock fields. For example, 12:00 in UTC becomes
		// 15:00 in a UTC+3 panel zone.
		if (!calendar.getTimeZone().equals(timeZone)) {
			long calendarTime = calendar.getTimeInMillis();
			calendar.setTimeZone(timeZone);
			calendar.setTimeInMillis(calendarTime);
		}

		calendar.set(Calendar.MILLISECOND, 0);

		// Wrapping the refresh this way stops the "change" event when the calendar is set from
		// code.
		refreshing = true;
		refreshCalendar();
		refreshing = false;
	}

	/**{@inheritDoc}*/
	public void setVisible(boolean visible) {
		// Each show or hide redraws the panel and fires "change".
		super.setVisible(visible);
		updateUiControls();
	}

	/**
	 * Refreshes the UI controls from the current calendar.
	 */
	public void updateUiControls() {
		refreshCalendar();
	}

	/**
	 * Reads the shared calendar, so it reflects navigation at once.
	 */
	public int getSelectedDayOfMonth() {
		return getCalendar().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Returns month index, while January gets index of <code>0</code>
	 * 
	 * @return month index
	 */
	public int getSelectedMonthIndex() {
		return getCalendar().get(Calendar.MONTH);
	}

	public String getSelectedMonth() {
		return months[getSelectedMonthIndex()];
	}

	public int getSelectedYear() {
		return getCalendar().get(Calendar.YEAR);
	}

	/**
	 * Expects an index from 0 to 11, in the same order as Calendar.MONTH.
	 */
	public String getMonthName(int monthIndex) {
		return months[monthIndex];
	}

	/**
	 * Throws NumberFormatException on non-numeric text, and RuntimeException when the day is past
	 * the month's end. Neither the day numbers nor the listeners are refreshed here.
	 */
	public void setDayOfMonth(String text) {
		int day = Integer.parseInt(text);
		validateDayOfMonth(day);
		Calendar cal = getCalendar();
		// Only the date changes, so the time of day stays as it was.
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), day);
		selectedDay = day;
		highlightDay(selectedDay);
	}

}
