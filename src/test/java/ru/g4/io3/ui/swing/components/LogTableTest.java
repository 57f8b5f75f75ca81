/*
 * Exercises LogTable inside a BasicMainForm, the row-count dialog, and the logging configurators.
 * Records are logged from fresh threads, then Gui.idle lets queued EDT events run before the table
 * is read. Modal dialogs are opened without waiting, so the test thread can find and press their
 * buttons. The configurator test swaps the root logger's handlers and System.out/err, and restores
 * them in finally.
 */
package ru.g4.io3.ui.swing.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Future;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.model.LogTableModel;
import ru.g4.io3.ui.swing.forms.BasicMainForm;
import ru.g4.io3.ui.swing.forms.LogMessageCountDialog;
import ru.g4.io3.ui.swing.forms.LogTableOptionsForm;
import ru.g4.io3.ui.swing.forms.LoggingEventForm;
import ru.g4.io3.ui.swing.forms.MessageDialog;
import ru.g4.utils.logging.LoggerConfigurator;
import ru.g4.utils.logging.SystemOutConfigurator;

public class LogTableTest {

	private static final Logger LOG = Logger.getLogger(LogTableTest.class.getName());

	/**
	 * Column 4 holds the message as a BasicLabel.
	 */
	private static String message(LogTable table, int row) {
		return ((BasicLabel) table.getValueAt(row, 4)).getText();
	}

	/**
	 * Logging on a new thread and joining it publishes the record off the EDT, and finishes before
	 * the next call.
	 */
	private static void logFromAnotherThread(Level level, String text) throws Exception {
		Thread thread = new Thread(() -> LOG.log(level, text));
		thread.start();
		thread.join();
	}

	@Test
	public void mainFormShowsRecordsAtOrAboveTheLevelUpToTheCount() throws Exception {
		BasicMainForm form = Gui.onEdt(() -> {
			BasicMainForm f = new BasicMainForm() {
				private static final long serialVersionUID = 1L;
			};
			f.showForm();
			return f;
		});
		LogTable table = Gui.find(form, LogTable.class);
		Gui.onEdt(() -> {
			table.setMinLevel(Level.WARNING);
			table.setMaxRowCount(2);
			return null;
		});
		logFromAnotherThread(Level.WARNING, "w1");
		logFromAnotherThread(Level.INFO, "info");
		logFromAnotherThread(Level.SEVERE, "s1");
		logFromAnotherThread(Level.WARNING, "w2");
		Gui.idle();
		// With a minimum of WARNING and at most 2 rows: w1 is added, info is dropped, s1 is added,
		// and w2 pushes w1 out, leaving s1 then w2.
		assertEquals(2, table.getRowCount());
		assertEquals("s1", message(table, 0));
		assertEquals("w2", message(table, 1));

		// A new LogTable named after the form's class starts with the limits set above, so they
		// are stored under that name and outlive the first table.
		LogTable again = Gui.onEdt(() -> new LogTable(form.getClass().getName()));
		assertEquals(2, again.getMaxRowCount());
		assertEquals(Level.WARNING, again.getMinLevel());

		Gui.onEdt(() -> {
			table.setRowSelectionInterval(1, 1);
			// With row 1 selected, a left click with click count 2 opens a LoggingEventForm for
			// w2, which is then closed.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 20, 2, false, MouseEvent.BUTTON1));
			return null;
		});
		Gui.window(LoggingEventForm.class, "w2").dispose();

		Gui.onEdt(() -> {
			// A right click opens the popup; its first plain item empties the table.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON3));
			return null;
		});
		Gui.click(popupItem());
		Gui.idle();
		assertEquals(0, table.getRowCount());

		// invokeLater rather than onEdt, so the options form cannot block the test thread.
		SwingUtilities.invokeLater(() -> form.getLogOptionsListener().actionPerformed(null));
		LogTableOptionsForm options = Gui.window(LogTableOptionsForm.class, null);
		JTextField count = Gui.find(options, JTextField.class);
		Gui.onEdt(() -> {
			// A non-numeric count makes OK show a MessageDialog asking for an integer, and the
			// options form stays open for a second try.
			count.setText("many");
			return null;
		});
		Gui.click(Gui.button(options, "OK"));
		Gui.click(Gui.button(Gui.window(MessageDialog.class, "целым числом"), "Закрыть"));
		Gui.onEdt(() -> {
			count.setText("5");
			return null;
		});
		// With count 5 and SEVERE, OK closes the form and applies both limits to the table.
		Gui.click(Gui.button(options, "SEVERE"));
		Gui.click(Gui.button(options, "OK"));
		assertFalse(Gui.showing(options));
		assertEquals(5, table.getMaxRowCount());
		assertEquals(Level.SEVERE, table.getMinLevel());
		// A SEVERE record logged after dispose, in the same EDT call, leaves the emptied table at
		// 0 rows.
		assertEquals(Integer.valueOf(0), Gui.onEdt(() -> {
			form.dispose();
			LOG.severe("after the form is closed");
			return table.getRowCount();
		}));
	}

	/**
	 * Returns the first JMenuItem in a showing popup of any showing window, skipping
	 * JRadioButtonMenuItem entries.
	 */
	private static JMenuItem popupItem() {
		for (Window window : Window.getWindows()) {
			JPopupMenu popup = window.isShowing() ? Gui.find(window, JPopupMenu.class) : null;
			if (popup != null && popup.isShowing()) {
				for (Component item : popup.getComponents()) {
					if (item instanceof JMenuItem && !(item instanceof JRadioButtonMenuItem)) {
						return (JMenuItem) item;
					}
				}
			}
		}
		throw new AssertionError("no popup");
	}

	@Test
	public void rowCountDialogTakesOnlyAPositiveNumber() throws Exception {
		// showForm blocks until the dialog closes and returns the entered count, so it runs
		// through Gui.start, and its result is read at the end with a 10 s limit.
		Future<Integer> entered = Gui.start(() -> new LogMessageCountDialog((JFrame) null, 30).showForm());
		LogMessageCountDialog dialog = Gui.window(LogMessageCountDialog.class, "OK");
		JTextField field = Gui.find(dialog, JTextField.class);
		Gui.onEdt(() -> {
			// 0 is refused with a MessageDialog asking for a positive number; 12 is then accepted
			// and returned.
			field.setText("0");
			return null;
		});
		Gui.click(Gui.button(dialog, "OK"));
		Gui.click(Gui.button(Gui.window(MessageDialog.class, "положительным"), "Закрыть"));
		Gui.onEdt(() -> {
			field.setText("12");
			return null;
		});
		Gui.click(Gui.button(dialog, "OK"));
		assertEquals(Integer.valueOf(12), Gui.result(entered));
	}

	@Test
	public void configuratorsWriteTheLogAndStandardStreamsToFiles() throws Exception {
		File dir = Files.createTempDirectory("logs").toFile();
		Logger root = Logger.getLogger("");
		Handler[] saved = root.getHandlers();
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true));
		try {
			// The properties file does not exist, and setupLogger prints its path to System.out,
			// which is captured in console.
			LoggerConfigurator.setupLogger(false, new File(dir, "none.properties").getPath(), dir.getPath(), "main.log", 1, 100000);
			assertTrue(console.toString().contains("none.properties"));
			LogTable table = Gui.onEdt(() -> new LogTable(LogTableTest.class.getName()));
			LOG.warning("to the file");
			Gui.idle();
			// The last row's record must still name this test as its source class, even though it
			// is read later, after the EDT has handled it.
			LogRecord record = ((LogTableModel) table.getModel()).getLogRecord(table.getRowCount() - 1);
			assertEquals(LogTableTest.class.getName(), record.getSourceClassName());
			// Sends System.out and System.err to std.out.log and std.err.log in dir, as the checks
			// after finally read.
			SystemOutConfigurator.setupSystemOut(dir.getPath());
			System.out.println("to stdout");
			System.err.println("to stderr");
		} finally {
			// Removes and closes every handler now on the root logger, so main.log is written out,
			// then puts back the saved handlers.
			for (Handler handler : root.getHandlers()) {
				root.removeHandler(handler);
				handler.close();
			}
			for (Handler handler : saved) {
				root.addHandler(handler);
			}
			// Closing the redirected streams writes out the std files before they are read; the
			// original streams are restored after.
			System.out.close();
			System.err.close();
			System.setOut(out);
			System.setErr(err);
		}
		// main.log is decoded as windows-1251 to match its Cyrillic start header. A line holds the
		// level in brackets, then the source class in braces, then the message.
		String log = new String(Files.readAllBytes(new File(dir, "main.log").toPath()), "windows-1251");
		assertTrue(log.contains("--- Начало журнала: "));
		assertTrue(log.contains("[WARNING] "));
		assertTrue(log.contains(" | {" + LogTableTest.class.getName() + "} to the file\n"));
		assertTrue(new String(Files.readAllBytes(new File(dir, "std.out.log").toPath())).contains("to stdout"));
		assertTrue(new String(Files.readAllBytes(new File(dir, "std.err.log").toPath())).contains("to stderr"));
	}
}
