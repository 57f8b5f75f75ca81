/*
 * Tests DatePanel, LongToDatePanel with its dialog, CalendarButton and DateIntervalDialog. The
 * text format comes from a system property that clearFormat removes after each test, so a test
 * that does not set it sees the default format. Text is committed by setting the field and posting
 * an action event. Calendar choices are made by clicking the calendar button, a day cell and OK.
 * Dialogs whose showForm returns a value are started through Gui.start, and their result is read
 * from the returned Future.
 */
package ru.g4.io3.ui.swing.components.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.forms.CalendarWindow;
import ru.g4.io3.ui.swing.forms.DateIntervalDialog;
import ru.g4.io3.ui.swing.forms.LongToDateDialog;

public class DatePanelTest {

	/**
	 * System property from which DatePanel takes its date pattern.
	 */
	private static final String DATE_FORMAT_PROPERTY = "ru.g4.ui.datePanel.dateFormat";

	private final List<Date> chosen = new ArrayList<Date>();

	@After
	public void clearFormat() {
		System.clearProperty(DATE_FORMAT_PROPERTY);
	}

	/**
	 * Sets the text and posts an action event, as pressing Enter in the field would, through
	 * Gui.onEdt.
	 */
	private static void type(JTextField field, String text) throws Exception {
		Gui.onEdt(() -> {
			field.setText(text);
			field.postActionEvent();
			return null;
		});
	}

	@Test
	public void formatComesFromThePropertyAndWrongTextIsNotTaken() throws Exception {
		System.setProperty(DATE_FORMAT_PROPERTY, "dd.MM.yyyy HH:mm:ss.SSS");
		DatePanel panel = new DatePanel(new Date(0), true);
		panel.addDateChooseListener((source, date) -> chosen.add(date));
		JTextField field = Gui.find(panel, JTextField.class);
		// The initial date is shown in the pattern taken from the property.
		assertEquals(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS").format(new Date(0)), field.getText());

		Date typed = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS").parse("02.03.2004 05:06:07.089");
		// Valid text in the pattern is parsed, becomes the date and is reported once to the
		// listeners.
		type(field, "02.03.2004 05:06:07.089");
		assertEquals(typed, panel.getDate());
		assertEquals(typed, chosen.get(0));

		// Neither malformed text nor text in another pattern is taken: the date stays, the field
		// goes back to the last accepted text, and no listener is called again, so chosen keeps
		// one entry.
		type(field, "02.03.2004 xx");
		type(field, "2004.03.02 05:06:07.089");
		assertEquals(typed, panel.getDate());
		assertEquals("02.03.2004 05:06:07.089", field.getText());
		assertEquals(1, chosen.size());

		// Disabling the panel disables both the text field and the calendar button.
		panel.setEnabled(false);
		assertFalse(field.isEnabled());
		assertFalse(Gui.find(panel, AbstractButton.class).isEnabled());
	}

	@Test
	public void calendarChoiceKeepsTheMilliseconds() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");
		JFrame frame = new JFrame();
		DatePanel panel = Gui.onEdt(() -> {
			// The date carries 333 milliseconds, which a day pick in the calendar must not lose.
			DatePanel p = new DatePanel(format.parse("2020.05.10 08:00:00.333"), true);
			frame.add(p);
			frame.pack();
			frame.setVisible(true);
			return p;
		});
		panel.addDateChooseListener((source, date) -> chosen.add(date));
		Gui.click(Gui.find(panel, BasicIconButton.class));
		CalendarWindow window = Gui.window(CalendarWindow.class, null);
		// Reuses the CalendarTest helpers to click day 20 in the CalendarWindow that has opened.
		CalendarTest.click(CalendarTest.cell(window, "20"));
		Gui.click(Gui.button(window, "OK"));
		Gui.idle();
		// Only the day changes; hours through milliseconds are kept, and the last notified date
		// equals the panel's date.
		assertEquals(format.parse("2020.05.20 08:00:00.333"), panel.getDate());
		assertEquals(panel.getDate(), chosen.get(chosen.size() - 1));
		frame.dispose();
	}

	@Test
	public void calendarButtonTakesTheChosenDate() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		JFrame frame = new JFrame();
		ru.g4.io3.ui.swing.components.buttons.CalendarButton button = Gui.onEdt(() -> {
			ru.g4.io3.ui.swing.components.buttons.CalendarButton b = new ru.g4.io3.ui.swing.components.buttons.CalendarButton(format.parse("2020.05.10 08:00:00"));
			frame.add(b);
			frame.pack();
			frame.setVisible(true);
			return b;
		});
		button.addDateChooseListener((source, date) -> chosen.add(date));
		// Clicking the button opens the same CalendarWindow that DatePanel uses.
		Gui.click(button);
		CalendarWindow window = Gui.window(CalendarWindow.class, null);
		CalendarTest.click(CalendarTest.cell(window, "21"));
		Gui.click(Gui.button(window, "OK"));
		Gui.idle();
		assertEquals(format.parse("2020.05.21 08:00:00"), button.getDate());
		// With the property unset, the button's text is its date in the yyyy.MM.dd HH:mm:ss form.
		assertEquals("2020.05.21 08:00:00", button.getText());
		assertEquals(button.getDate(), chosen.get(chosen.size() - 1));
		frame.dispose();
	}

	@Test
	public void longToDateConvertsBothWays() throws Exception {
		// The date field of the long-to-date panel uses the pattern from the property.
		System.setProperty(DATE_FORMAT_PROPERTY, "yyyy.MM.dd HH:mm:ss.SSS");
		LongToDateDialog dialog = Gui.onEdt(() -> new LongToDateDialog((JFrame) null));
		Gui.onEdt(() -> {
			dialog.showForm();
			return null;
		});
		LongToDatePanel panel = Gui.find(dialog, LongToDatePanel.class);
		JTextField millis = Gui.find(panel, JTextField.class);
		DatePanel datePanel = Gui.find(panel, DatePanel.class);
		JTextField date = Gui.find(datePanel, JTextField.class);
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");

		Gui.onEdt(() -> {
			// Setting the millisecond field updates the date field at once, without an action
			// event.
			millis.setText("1000000000123");
			return null;
		});
		assertEquals(format.format(new Date(1000000000123L)), date.getText());
		type(date, "2001.02.03 04:05:06.007");
		// Committing a date writes its epoch milliseconds back into the millisecond field.
		assertEquals(String.valueOf(format.parse("2001.02.03 04:05:06.007").getTime()), millis.getText());
		type(date, "not a date");
		// An unparseable date leaves the millisecond field at the last valid value.
		assertEquals(String.valueOf(format.parse("2001.02.03 04:05:06.007").getTime()), millis.getText());
		Gui.click(Gui.button(dialog, "Закрыть"));
		assertFalse(Gui.showing(dialog));
	}

	@Test
	public void intervalDialogGivesTheIntervalOnOkAndNullOnCancel() throws Exception {
		// One and two days after the epoch, since 86400000 ms is 24 hours.
		Date from = new Date(86400000L);
		Date to = new Date(2 * 86400000L);
		Future<DateInterval> entered = Gui.start(() -> new DateIntervalDialog((JFrame) null, new DateInterval(from, null)).showForm());
		DateIntervalDialog dialog = Gui.window(DateIntervalDialog.class, "OK");
		List<DatePanel> panels = new ArrayList<DatePanel>();
		// collect gathers the DatePanels in component order; the assertion on getToDate shows that
		// the second one supplies the end date.
		collect(dialog.getContentPane(), panels);
		Gui.onEdt(() -> {
			panels.get(1).setDate(to);
			return null;
		});
		Gui.click(Gui.button(dialog, "OK"));
		// OK returns a DateInterval built from both panels; the start date comes from the interval
		// passed to the constructor.
		DateInterval interval = Gui.result(entered);
		assertEquals(from, interval.getFromDate());
		assertEquals(to, interval.getToDate());

		// Cancelling a dialog built without an interval yields null.
		Future<DateInterval> cancelled = Gui.start(() -> new DateIntervalDialog((JFrame) null).showForm());
		Gui.click(Gui.button(Gui.window(DateIntervalDialog.class, "OK"), "Отмена"));
		assertNull(Gui.result(cancelled));
	}

	/**
	 * Depth-first gatherer that does not descend into a DatePanel, so the components inside each
	 * panel are skipped.
	 */
	private static void collect(Container container, List<DatePanel> panels) {
		for (Component component : container.getComponents()) {
			if (component instanceof DatePanel) {
				panels.add((DatePanel) component);
			} else if (component instanceof Container) {
				collect((Container) component, panels);
			}
		}
	}
}
