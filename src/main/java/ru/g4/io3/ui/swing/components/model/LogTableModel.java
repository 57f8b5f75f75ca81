/*
 * Table model for log records that keeps at most maxMessageCount entries, with the newest appended
 * at the end. Two parallel lists hold the records and the prebuilt label cells of each row.
 * addEvent appends to both, then trims the oldest entries and fires an event for each change.
 * getValueAt returns the stored labels themselves, so the renderer works with BasicLabel values.
 */
package ru.g4.io3.ui.swing.components.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import ru.g4.io3.ui.swing.Constants;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Модель таблицы журнала: не более заданного числа записей, новые в конце.
 * Колонки: иконка уровня, отметка исключения, время, имя журнала, сообщение.
 * Ячейки - метки, которые модель хранит для каждой строки.
 */
public class LogTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private static final int COLUMN_COUNT = 5;

	/**
	 * Index i here and in rows always refers to the same entry; every change touches both lists
	 * together.
	 */
	private List<LogRecord> records = new ArrayList<LogRecord>();

	/**
	 * Five labels per row, in column order: level icon, exception mark, time, logger name,
	 * message.
	 */
	private List<BasicLabel[]> rows = new ArrayList<BasicLabel[]>();

	/**
	 * Capacity, 30 by default; lowering it trims at once.
	 */
	private int maxMessageCount = 30;

	public int getMaxMessageCount() {
		return maxMessageCount;
	}

	public void setMaxMessageCount(int maxMessageCount) {
		this.maxMessageCount = maxMessageCount;
		removeOldest();
	}

	public void addEvent(LogRecord record) {
		records.add(record);
		rows.add(createRow(record));
		// The insert is reported before the trim, so at capacity 30 a 31st record is first
		// reported at row 30 and then row 0 is reported deleted.
		fireTableRowsInserted(records.size() - 1, records.size() - 1);
		removeOldest();
	}

	public LogRecord getLogRecord(int row) {
		// Rows index records directly, because both lists share the same order.
		return records.get(row);
	}

	public void clearAll() {
		records.clear();
		rows.clear();
		fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return COLUMN_COUNT;
	}

	@Override
	public String getColumnName(int column) {
		// All column headers are empty.
		return "";
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return rows.get(rowIndex)[columnIndex];
	}

	private void removeOldest() {
		// A negative capacity counts as zero and removes every entry; with 35 records and capacity
		// 30, the first 5 rows (0 to 4) are removed.
		int count = records.size() - Math.max(maxMessageCount, 0);
		if (count > 0) {
			// Clearing the subList views removes the range from the backing lists themselves.
			records.subList(0, count).clear();
			rows.subList(0, count).clear();
			fireTableRowsDeleted(0, count - 1);
		}
	}

	private BasicLabel[] createRow(LogRecord record) {
		BasicLabel levelLabel = new BasicLabel();
		levelLabel.setHorizontalAlignment(SwingConstants.CENTER);
		levelLabel.setIcon(ResourceDescriptor.getIcon(getLevelIcon(record.getLevel())));
		levelLabel.setToolTipText(String.valueOf(record.getLevel()));
		// An asterisk marks a record that carries a throwable.
		BasicLabel exceptionLabel = new BasicLabel(record.getThrown() == null ? "" : "*", SwingConstants.CENTER);
		// A new formatter is created for each row.
		String time = new SimpleDateFormat(Constants.WITHOUT_ZONE_DATE_FORMAT).format(new Date(record.getMillis()));
		return new BasicLabel[] {levelLabel, exceptionLabel, new BasicLabel(time),
				new BasicLabel(record.getLoggerName()), new BasicLabel(record.getMessage())};
	}

	/**
	 * Picks the icon for the highest standard level the value reaches: SEVERE (1000), WARNING
	 * (900), INFO (800), CONFIG (700), otherwise the fine icon. A custom level of 950 gets the
	 * warning icon, and FINE (500) gets the fine icon.
	 */
	private int getLevelIcon(Level level) {
		int value = level.intValue();
		if (value >= Level.SEVERE.intValue()) {
			return ResourceDescriptor.ERROR_SMALL_ICON;
		} else if (value >= Level.WARNING.intValue()) {
			return ResourceDescriptor.WARN_SMALL_ICON;
		} else if (value >= Level.INFO.intValue()) {
			return ResourceDescriptor.INFO_SMALL_ICON;
		} else if (value >= Level.CONFIG.intValue()) {
			return ResourceDescriptor.CONFIG_SMALL_ICON;
		}
		return ResourceDescriptor.FINE_SMALL_ICON;
	}
}
