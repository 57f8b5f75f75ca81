/*
 * An abstract main window that splits its content into a top mainPanel for subclasses and a
 * scrolled log table below it, with a status bar at the bottom. It remembers the log area's height
 * in preferences. showForm runs initForm, predShowForm, setVisible and postShowForm in that order.
 * initForm must create the log table before createPanels, because the scroll pane wraps it.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.prefs.Preferences;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.LogTable;
import ru.g4.io3.ui.swing.components.panels.StatusBar;

public abstract class BasicMainForm extends MainFormPattern {

	private static final String LOG_TABLE_SIZE = "logTableSize";
	private JSplitPane splitPane;
	protected StatusBar statusBar;
	protected JPanel mainPanel;
	private LogTable logTable;
	/**
	 * Height in pixels of the log area, read from preferences with a default of 70. It becomes the
	 * preferred height of the bottom pane.
	 */
	private int logTableSize;

	protected BasicMainForm() throws HeadlessException {
		addWindowListener(new BasicMainFormListener());
	}

	public void showForm() {
		initForm();
		predShowForm();
		setVisible(true);
		postShowForm();
	}

	/**
	 * Действия выполняемые перед отображением формы.
	 * Метод переопределяется в наследнике.
	 */
	protected void predShowForm() {
	}

	/**
	 * Действия выполняемые после отображением формы.
	 * Метод переопределяется в наследнике.
	 */
	protected void postShowForm() {
	}

	protected void initForm(){
		logTable = new LogTable(getClass().getName());
		createPanels();
		setSize(600, 400);
		setTitle(ResourceBundleHandler.getString("BasicMainForm_Title"));
	}

	public ActionListener getLogOptionsListener() {
		return new LogTableOptionMeniItemListener();
	}

	private void createPanels() {
		statusBar = new StatusBar();
		splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerSize(8);
		// A resize weight of 1.0 gives all extra space to the top panel, so the log area keeps its
		// height when the window grows.
		splitPane.setResizeWeight(1.0);

		mainPanel = new JPanel();
		// "top", "bottom", "Center" and "South" are layout constraints passed through add(String,
		// Component).
		splitPane.add("top", mainPanel);

		Preferences pref = getFrameNode();
		logTableSize = pref.getInt(LOG_TABLE_SIZE, 70);
		JScrollPane scrollPane = new JScrollPane(logTable);
		scrollPane.setPreferredSize(new Dimension(10, logTableSize));
		splitPane.add("bottom", scrollPane);

		Container contentPane = getContentPane();
		contentPane.add("Center", splitPane);
		contentPane.add("South", statusBar);
	}

	class LogTableOptionMeniItemListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			LogTableOptionsForm logOptionsForm = new LogTableOptionsForm(
					BasicMainForm.this, logTable);
			logOptionsForm.showForm();
		}
	}

	class BasicMainFormListener extends WindowAdapter {
		@Override
		public void windowOpened(WindowEvent e) {
			// A saved height under 10 px means the log was collapsed. Moving the divider to the
			// bottom hides it again; this is done once the window is open and has a real size.
			if (logTableSize < 10) {
				splitPane.setDividerLocation(1.0);
			}
		}

		@Override
		public void windowClosing(WindowEvent e) {
			// Example: split pane height 400, divider 8, bottom inset 0 and divider location 300
			// store 92. A divider at the bottom stores a value near 0, so the next opening
			// collapses the log again.
			int logTableSize = splitPane.getHeight()
					- splitPane.getDividerSize()
					- splitPane.getInsets().bottom
					- splitPane.getDividerLocation();
			Preferences pref = getFrameNode();
			pref.putInt(LOG_TABLE_SIZE, logTableSize);
		}
	}
}
