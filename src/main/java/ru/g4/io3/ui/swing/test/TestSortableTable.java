/*
 * Shows a frame with a SortableTable of eight people so that column sorting can be tried by hand.
 * Each row is a TestData object held in a TestSortableTableModel, whose getValueAt maps column
 * indexes 0 to 3 onto the four fields. A TestDataComparator given to the model orders rows by the
 * column id and direction it reads from its base class. Columns are built by hand, and data is
 * loaded into the model before the model is set on the table.
 */
package ru.g4.io3.ui.swing.test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

import ru.g4.io3.ui.swing.components.sortable.table.AbstractSortableTableModel;
import ru.g4.io3.ui.swing.components.sortable.table.AbstractTableObjectsComparator;
import ru.g4.io3.ui.swing.components.sortable.table.ITableObjectsComparator;
import ru.g4.io3.ui.swing.components.sortable.table.SortDirection;
import ru.g4.io3.ui.swing.components.sortable.table.SortableTable;

/**
 * Тест сортируемой таблицы
 * 
 */
public class TestSortableTable extends JFrame {
	private static final long serialVersionUID = -5041829912232285492L;
	
	// класс - данные для тестирования
	private class TestData {
		String name;
		String lastName;
		Date bornDate;
		int years;
		public TestData(String name, String lastName, Date bornDate, int years) {
			super();
			this.name = name;
			this.lastName = lastName;
			this.bornDate = bornDate;
			this.years = years;
		}
	}
	// идентификаторы полей тестовых данных
	private enum TestDataColumnId {
		NAME,
		LAST_NAME,
		BORN_DATE,
		YEARS
	}
	// компаратор данных (для сортировки)
	private class TestDataComparator extends AbstractTableObjectsComparator<TestData> {
		@Override
		public int compare(TestData o1, TestData o2) {
			// The cast expects every sort column id to be a TestDataColumnId; when no column is
			// chosen, every pair compares equal.
			TestDataColumnId sci = (TestDataColumnId)getSortColumnId();
			if (sci == null) {
				return 0;
			}
			int comp = 0;
			switch (sci) {
			case NAME:
				comp = o1.name.compareTo(o2.name);
				break;
			case LAST_NAME:
				comp = o1.lastName.compareTo(o2.lastName);
				break;
			case BORN_DATE:
				comp = o1.bornDate.compareTo(o2.bornDate);
				break;
			case YEARS:
				// Plain subtraction gives the needed sign. For example, 17 - 37 = -20, so
				// ascending order puts the 17-year-old before the 37-year-old.
				comp = o1.years - o2.years;
				break;
			}
			// Descending order negates the ascending result, so one switch serves both directions.
			if (SortDirection.DESC.equals(getSortDirection())) {
				comp = comp * -1;
			}
			return comp;
		}
	}
	// сортируемая модель таблицы для тестирования
	private class TestSortableTableModel extends AbstractSortableTableModel<TestData> {
		private static final long serialVersionUID = 155620608909589077L;

		public TestSortableTableModel() {
			super();
		}

		public TestSortableTableModel(ITableObjectsComparator<TestData> objectsComparator) {
			super(objectsComparator);
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			TestData objectAtRow = getObjectAtRow(rowIndex);
			if (objectAtRow == null) {
				return null;
			}
			// These indexes must match the model indexes given to the TableColumns in init: 0
			// name, 1 last name, 2 birth date, 3 years.
			switch (columnIndex) {
			case 0:  return objectAtRow.name;
			case 1:  return objectAtRow.lastName;
			case 2:  return objectAtRow.bornDate;
			case 3:  return objectAtRow.years;
			default: return null;
			}
		}
	} 
	
	private void init() {
		SortableTable<TestData> table = new SortableTable<TestData>();
		// With automatic column creation off, the table keeps the four columns added below when
		// setModel is called, instead of building its own columns from the model.
		table.setAutoCreateColumnsFromModel(false);
		// добавим колонки
		TableColumn col = new TableColumn(0);
		// Header values are TestDataColumnId constants, the same type the comparator casts its
		// sort column id to.
		col.setHeaderValue(TestDataColumnId.NAME);
		table.addColumn(col);
		col = new TableColumn(1);
		col.setHeaderValue(TestDataColumnId.LAST_NAME);
		table.addColumn(col);
		col = new TableColumn(2);
		col.setHeaderValue(TestDataColumnId.BORN_DATE);
		table.addColumn(col);
		col = new TableColumn(3);
		col.setHeaderValue(TestDataColumnId.YEARS);
		table.addColumn(col);
		
		// модель таблицы с компаратором для сортировки
		TestSortableTableModel tm = new TestSortableTableModel(new TestDataComparator());
		this.getContentPane().add(new JScrollPane(table));
		
		// добавим тестовые данные
		List<TestData> data = new ArrayList<TestData>();
		data.add(new TestData("Иван", "Иванов", new Date(0), 37));
		data.add(new TestData("Петя", "Сидоров", new Date(177937313000L), 17));
		data.add(new TestData("Вася", "Козлов", new Date(118962000000L), 20));
		data.add(new TestData("Дима", "Петров", new Date(-60750000000L), 34));
		data.add(new TestData("Витя", "Сергеев", new Date(258757200000L), 96));
		data.add(new TestData("Саша", "Андреев", new Date(467067600000L), 23));
		data.add(new TestData("Вова", "Васильев", new Date(411685200000L), 18));
		data.add(new TestData("Коля", "Ковалев", new Date(599518800000L), 15));
		
		// The list is handed to the model before the model is attached to the table, so the table
		// has rows from its first display.
		tm.setTableData(data);
		
		table.setModel(tm);
		
		this.setTitle(this.getClass().getSimpleName());
		this.setSize(400, 300);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	public static void main(String[] args) {
		TestSortableTable tester = new TestSortableTable();
		// init has to run before setVisible, because it builds the table, fills the model and sets
		// the frame size.
		tester.init();
		tester.setVisible(true);		
	}
}
