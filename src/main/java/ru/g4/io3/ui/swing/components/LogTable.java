/*
 * Shows log records in a five-column table that takes them from a handler added to the root
 * logger. init builds the model, reads the minimum level and the row limit from a user preferences
 * node named per table, makes a StandartAppender at that level with this table as its listener,
 * and adds it to the root logger. Records come in through logging, are moved onto the event
 * dispatch thread, added to the model, and the view scrolls to the end. addNotify and removeNotify
 * attach and detach the appender as the table enters and leaves a window, and setMinLevel and
 * setMaxRowCount also save to preferences. A double click or Enter opens a form for the selected
 * record, and a right click shows a menu that clears all rows.
 */
package ru.g4.io3.ui.swing.components;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicMenuItem;
import ru.g4.io3.ui.swing.components.model.LogTableModel;
import ru.g4.io3.ui.swing.forms.LoggingEventForm;
import ru.g4.utils.logging.ILogListener;
import ru.g4.utils.logging.StandartAppender;

public class LogTable 
	extends JTable 
	implements ILogListener {

	private static final long serialVersionUID = 1L;

	private static final String MAX_MESSAGE_COUNT_PREF_KEY = "maxMessageCount";
	
	private static final String MIN_LOG_LEVEL_PREF_KEY = "minLogLevel";

	private Logger log = Logger.getLogger(getClass().getName());
	
	private LogTableModel model;
	
	private StandartAppender appender;
	
	private JPopupMenu popupMenu;
	
	//костыль, однако для каждой таблицы надо свое.
	private String preferendesNodeName;


	/**
	 * Uses the class name as the preferences node, so every table made this way shares one stored
	 * level and row limit; the other constructor gives a table its own node.
	 */
	public LogTable() {
		super();
		preferendesNodeName = this.getClass().getName();
		init();
	}

	public LogTable(String preferendesNodeName) {
		super();
		this.preferendesNodeName = preferendesNodeName;
		init();
	}

	
	private void init() {
		// A row height of 17 matches the fixed width of the two icon columns.
		setRowHeight(17);
		addMouseListener(new LogTableMouseListener());
		addKeyListener(new EnterPressListener());
		setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		model = new LogTableModel();
		model.addTableModelListener(this);
		setModel(model);
		popupMenu = new JPopupMenu();
		BasicMenuItem clearMenuItem = new BasicMenuItem(ResourceBundleHandler
				.getString("Button_ClearAll"));
		clearMenuItem.addActionListener(new ClearMenuItemListener());
		popupMenu.add(clearMenuItem);
		
		// Child node of this package's user node; saveMinLevel and saveMaxRowCount write to the
		// same path, so saved values come back in the next table made with this node name.
		Preferences appNode = Preferences.userNodeForPackage(LogTable.class).node(
				preferendesNodeName);
		
		//получим минимальный уровень логирования
		String minLevelName = appNode.get(MIN_LOG_LEVEL_PREF_KEY, null);
		//по умолчанию сообщения с уровнем INFO
		Level minLevel = Level.INFO;
		// With nothing stored, the anonymous logger's level is used if one was set on it, else
		// INFO stays.
		if (minLevelName == null) {
			if (Logger.getAnonymousLogger().getLevel() != null) {
				minLevel = Logger.getAnonymousLogger().getLevel();
			}
		} else {
			// Level.parse takes a level name or a number; if the stored text fails, the default
			// INFO is kept and only a warning is logged, and the anonymous logger's level is not
			// consulted.
			try {
				minLevel = Level.parse(minLevelName);
			} catch (Throwable e) {
				log.warning(MessageFormat.format(ResourceBundleHandler.getString("LogTable_ParseLogLevelError"), minLevelName));
			}
		}
		
		//получаем число отображаемых сообщений
		int maxMessageCount = appNode.getInt(MAX_MESSAGE_COUNT_PREF_KEY, 30);
		// 30 rows when no limit has been saved.
		model.setMaxMessageCount(maxMessageCount);
		appender = new StandartAppender();
		appender.addListener(this);		
		appender.setLevel(minLevel);
		// The anonymous logger's parent is the root logger, so the appender gets records from
		// every logger that passes records up to the root.
		Logger.getAnonymousLogger().getParent().addHandler(appender);
		//теперь проставляем ширину и рендреры на колонки
		LogTableRenderer rend = new LogTableRenderer();
		// Columns are taken by index in the model's order, and one renderer instance serves all
		// five.
		TableColumn levelIconColumn = getColumnModel().getColumn(0);
		levelIconColumn.setCellRenderer(rend);
		// Equal minimum and maximum widths hold this column at 17 pixels.
		levelIconColumn.setMaxWidth(17);
		levelIconColumn.setMinWidth(17);
		levelIconColumn.setResizable(true);
		
		TableColumn exceptionColumn = getColumnModel().getColumn(1);
		exceptionColumn.setCellRenderer(rend);
		exceptionColumn.setMaxWidth(17);
		exceptionColumn.setMinWidth(17);
		exceptionColumn.setResizable(true);
		
		TableColumn dateColumn = getColumnModel().getColumn(2);
		dateColumn.setCellRenderer(rend);
		dateColumn.setPreferredWidth(200);
		dateColumn.setResizable(true);
		
		TableColumn loggerColumn =getColumnModel().getColumn(3);
		loggerColumn.setCellRenderer(rend);
		loggerColumn.setPreferredWidth(200);
		loggerColumn.setResizable(true);
		
		TableColumn messageColumn = getColumnModel().getColumn(4);
		messageColumn.setCellRenderer(rend);
		messageColumn.setPreferredWidth(600);
		messageColumn.setResizable(true);
	}

	/**
	 * A table put back into a window, e.g. a form shown again, takes records again.
	 */
	@Override
	public void addNotify() {
		super.addNotify();
		// init has already added the appender, so removing first keeps one registration when the
		// table is shown for the first time or again.
		Logger.getAnonymousLogger().getParent().removeHandler(appender);
		Logger.getAnonymousLogger().getParent().addHandler(appender);
	}

	/**
	 * A table taken out of its window, e.g. with a closed form, no longer takes records, so the
	 * root logger does not keep it.
	 */
	@Override
	public void removeNotify() {
		Logger.getAnonymousLogger().getParent().removeHandler(appender);
		super.removeNotify();
	}

	public int getMaxRowCount() {
		return model.getMaxMessageCount();
	}
	
	/**
	 * The new limit goes to the model, is saved for later tables, and the table is redrawn.
	 */
	public void setMaxRowCount(int maxRowCount) {
		model.setMaxMessageCount(maxRowCount);
		saveMaxRowCount(maxRowCount);
		resizeAndRepaint();
	}
	
	public Level getMinLevel(){
		return appender.getLevel();
	}
	
	/**
	 * The level is saved by name, which init reads back through Level.parse.
	 */
	public void setMinLevel(Level level) {
		appender.setLevel(level);
		saveMinLevel(level);
	}
	
	/**
	 * Called by the appender on whatever thread logged the record; calls off the event dispatch
	 * thread are queued with invokeLater so the model is only changed on that thread.
	 */
	public void logging(final LogRecord event) {
		if (SwingUtilities.isEventDispatchThread()) {
			doLogging(event);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				
				public void run() {
					doLogging(event);
				}
			});
		}
	}
	
	/** Выполняет логирование события в EDT*/
	private void doLogging(LogRecord event) {
		model.addEvent(event);
		resizeAndRepaint();
		//Прокручиваем таблицу к последнему сообщению.
		scrollRectToVisible(new Rectangle(
				0,
				getHeight(),
				getWidth(),
				getRowHeight() * 10
			));
		repaint();
		
	}

	private void saveMinLevel(Level level) {
		Preferences pref = Preferences.userNodeForPackage(LogTable.class).node(preferendesNodeName);
		pref.put(MIN_LOG_LEVEL_PREF_KEY, level.getName());
	}

	private void saveMaxRowCount(int maxRowCount) {
		Preferences pref = Preferences.userNodeForPackage(LogTable.class).node(preferendesNodeName);
		pref.putInt(MAX_MESSAGE_COUNT_PREF_KEY, maxRowCount);
	}
	
	/**Рендрер для таблицы*/
	class LogTableRenderer implements TableCellRenderer {
		
		
		/**
		 * Model values that are labels are shown as they are, other components too, and anything
		 * else is wrapped in a new label; value + "" turns null into the text "null".
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			if (value instanceof BasicLabel) {
				BasicLabel label = (BasicLabel)value;
				// The label from the model is modified in place, so a row that is no longer
				// selected is made plain again.
				label.setFont(label.getFont().deriveFont(isSelected ? Font.BOLD : Font.PLAIN));
				return label;
			} else if (value instanceof Component) {
				return (Component)value;
			}
			return new BasicLabel(value + "");
		}
	}
	
	/**Отображает форму с текстом события*/
	private void showEventDescription() {
		// The selected view row is used as the model row; a form opens only when the top-level
		// ancestor is a JFrame or a JDialog, otherwise nothing is shown.
		int rowNumber = getSelectedRow();
		if (rowNumber >= 0 && rowNumber < getRowCount()) {
			LogRecord event = model.getLogRecord(rowNumber);
			//проверим что topLevel Ancestor - форма
			Component ancestor = this.getTopLevelAncestor();
			if (ancestor instanceof JFrame) {
				LoggingEventForm logRecordForm = new LoggingEventForm((JFrame)getTopLevelAncestor(), event);
				logRecordForm.showForm();
			}
			if (ancestor instanceof JDialog){
				LoggingEventForm logRecordForm = new LoggingEventForm((JDialog)getTopLevelAncestor(), event);
				logRecordForm.showForm();
			}
		}
	}

	class LogTableMouseListener extends MouseAdapter {
		
		
		public void mouseClicked(MouseEvent e) {
			// A left-button click counted two or more opens the record; a right click shows the
			// clear menu where the mouse is.
			if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() >= 2) {
				showEventDescription();
			}
			else if (e.getButton() == MouseEvent.BUTTON3) {
				popupMenu.show(LogTable.this, e.getX(), e.getY());
			}
		}
	}

	class EnterPressListener extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			// Swing runs key listeners before key bindings, and the table's own Enter binding then
			// moves the selection one row down, so stepping up one row here leaves the same row
			// selected; from row 0 it steps to the last row, e.g. 5 rows gives row 4, and the
			// binding wraps back to row 0.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				int row = getSelectedRow(); 
				if (row >= 0 && row < getRowCount()) {
					showEventDescription();
					if (row == 0) {
						row = LogTable.this.getRowCount();
					}
					row--;
					setRowSelectionInterval(row, row);
				}
			}
		}
	}

	class ClearMenuItemListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			// Empties the model and redraws.
			model.clearAll();
			resizeAndRepaint();
		}

	}

}
