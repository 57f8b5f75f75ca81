/*
 * Drives CalendarPanel and CalendarWindow through synthetic mouse events on their day and month
 * cells. Panels are packed in a hidden frame so the cells have sizes, and cells are looked up by
 * their text. chosen collects every date handed to a DateChooseListener. The tests show that only
 * a user choice notifies listeners, that the time part survives day clicks and month or year
 * moves, and that the window hands a date over on OK only.
 */
package ru.g4.io3.ui.swing.components.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;
import ru.g4.io3.ui.swing.components.AtDropDown;
import ru.g4.io3.ui.swing.components.model.AtStringCellWidget;
import ru.g4.io3.ui.swing.components.model.AtTimeField;
import ru.g4.io3.ui.swing.forms.CalendarWindow;

public class CalendarTest {

	/**
	 * One pattern both parses the fixtures and states the expected results.
	 */
	private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

	private final List<Date> chosen = new ArrayList<Date>();

	/**
	 * Depth-first search for the first AtStringCellWidget whose text equals text; it returns null
	 * when no cell matches.
	 */
	static AtStringCellWidget cell(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AtStringCellWidget && text.equals(((AtStringCellWidget) component).getText())) {
				return (AtStringCellWidget) component;
			}
			if (component instanceof Container) {
				AtStringCellWidget found = cell((Container) component, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Lays the panel out in a frame that is not shown, so its cells have their sizes. */
	static <T extends Component> T laidOut(T panel) {
		JFrame frame = new JFrame();
		frame.add(panel);
		frame.pack();
		return panel;
	}

	/**
	 * Sends a press and then a release with button 1 and click count 1 at (2, 2), a point inside a
	 * laid-out cell, through Gui.onEdt.
	 */
	static void click(Component component) throws Exception {
		Gui.onEdt(() -> {
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
				component.dispatchEvent(new MouseEvent(component, id, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
			}
			return null;
		});
	}

	@Test
	public void dayClickChoosesTheDateAndSetDateDoesNot() throws Exception {
		CalendarPanel panel = laidOut(new CalendarPanel(FORMAT.parse("2020.02.10 12:30:15")));
		// The listener resets the date itself; because setDate does not notify, this causes no
		// recursion and chosen gets one entry.
		panel.addDateChooseListener((source, date) -> {
			chosen.add(date);
			panel.setDate(new Date(0));
		});
		// Moves to 11 February without notifying anyone, so the day grid now shows February 2020.
		panel.setDate(FORMAT.parse("2020.02.11 12:30:15"));
		assertTrue(chosen.isEmpty());
		click(cell(panel, "20"));
		// Day 20 of the shown month, with the time 12:30:15 kept from the current date.
		assertEquals(FORMAT.parse("2020.02.20 12:30:15"), chosen.get(0));
		// The date set inside the listener wins over the clicked day.
		assertEquals(new Date(0), panel.getDate());
	}

	@Test
	public void emptyCellChoosesNothing() throws Exception {
		CalendarPanel panel = laidOut(new CalendarPanel(FORMAT.parse("2020.02.10 12:30:15")));
		panel.addDateChooseListener((source, date) -> chosen.add(date));
		// The blank cell is padding outside the month's days and must not produce a date.
		click(cell(panel, ""));
		assertTrue(chosen.isEmpty());
	}

	@Test
	public void typedTimeSurvivesNavigation() throws Exception {
		// Starts on a 31st so that the later moves reach a month with fewer days.
		CalendarPanel panel = new CalendarPanel(FORMAT.parse("2020.01.31 12:30:15"));
		panel.setDate(FORMAT.parse("2020.03.31 12:30:15"));
		JTextField hour = Gui.find(Gui.find(panel, AtTimeField.class), JTextField.class);
		hour.setText("07");
		// The typed hour replaces only the hour: 12:30:15 becomes 07:30:15.
		assertEquals(FORMAT.parse("2020.03.31 07:30:15"), panel.getDate());
		panel.actionPerformed(new ActionEvent(panel, 0, "NextMonth"));
		panel.actionPerformed(new ActionEvent(panel, 0, "NextYear"));
		// NextMonth from 31 March clamps to 30 April, NextYear keeps 30 April in 2021, and the
		// typed hour stays.
		assertEquals(FORMAT.parse("2021.04.30 07:30:15"), panel.getDate());
		hour.setText("");
		// An empty hour field counts as hour 0.
		assertEquals(FORMAT.parse("2021.04.30 00:30:15"), panel.getDate());
	}

	@Test
	public void windowHandsTheDateOnOkOnlyAndMonthsComeFromTheDropDown() throws Exception {
		JFrame owner = Gui.onEdt(() -> {
			JFrame frame = new JFrame();
			frame.setVisible(true);
			return frame;
		});
		CalendarWindow window = show(owner, "2020.05.10 08:00:00");
		Gui.click(Gui.button(window, "Отмена"));
		assertFalse(Gui.showing(window));
		assertTrue(chosen.isEmpty());
		// Cancel hides the window, hands over no date and leaves the owner frame enabled.
		assertTrue(owner.isEnabled());

		window = show(owner, "2020.05.10 08:00:00");
		AtDropDown months = Gui.find(window, AtDropDown.class);
		// Clicking the cell that shows Май, the month of the start date, opens a popup of month
		// names.
		click(cell(months, "Май"));
		Gui.idle();
		JPopupMenu popup = findPopup();
		// Picks the Март item; after OK the date moves to month 03, and day 10 and 08:00:00 are
		// kept.
		for (Component item : popup.getComponents()) {
			if ("Март".equals(((JMenuItem) item).getText())) {
				Gui.click((JMenuItem) item);
			}
		}
		Gui.idle();
		Gui.click(Gui.button(window, "OK"));
		assertFalse(Gui.showing(window));
		assertEquals(FORMAT.parse("2020.03.10 08:00:00"), chosen.get(0));
		owner.dispose();
	}

	/**
	 * Looks in every showing window for a showing popup menu, and fails the test with an
	 * AssertionError if none is found.
	 */
	private static JPopupMenu findPopup() {
		for (Window window : Window.getWindows()) {
			if (window.isShowing()) {
				JPopupMenu popup = Gui.find(window, JPopupMenu.class);
				if (popup != null && popup.isShowing()) {
					return popup;
				}
			}
		}
		throw new AssertionError("no popup");
	}

	/**
	 * Builds and shows the window through Gui.onEdt, with a listener that adds each date it hands
	 * over to chosen.
	 */
	private CalendarWindow show(JFrame owner, String date) throws Exception {
		return Gui.onEdt(() -> {
			CalendarWindow window = new CalendarWindow(owner, FORMAT.parse(date));
			window.addDateChooseListener((source, newDate) -> chosen.add(newDate));
			window.showWindow(new Point(0, 0));
			return window;
		});
	}
}
