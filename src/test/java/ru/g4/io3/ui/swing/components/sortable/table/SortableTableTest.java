/*
 * Sorts a one-column SortableTable through synthetic header clicks. The model shows each row's
 * object itself. The comparator reads the current SortDirection, so one comparator serves both
 * directions. A model built without a comparator still sorts into natural order.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.table.TableColumn;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;

public class SortableTableTest {

	@Test
	public void headerClicksSortAscendingThenDescending() throws Exception {
		AbstractSortableTableModel<String> model = new AbstractSortableTableModel<String>(new AbstractTableObjectsComparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				// DESC swaps the operands and so reverses the order.
				return SortDirection.DESC.equals(getSortDirection()) ? o2.compareTo(o1) : o1.compareTo(o2);
			}
		}) {
			private static final long serialVersionUID = 1L;

			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				return getObjectAtRow(rowIndex);
			}
		};
		SortableTable<String> table = table(model, "b", "c", "a");
		// The first click sorts ascending, so b, c, a becomes a, b, c.
		click(table);
		assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(table.getValueAt(0, 0), table.getValueAt(1, 0), table.getValueAt(2, 0)));
		click(table);
		// The second click sorts descending, so c comes first.
		assertEquals("c", model.getObjectAtRow(0));
		// A row past the last, here 3 where rows run 0 to 2, returns null and does not throw.
		assertNull(model.getObjectAtRow(3));
	}

	@Test
	public void headerClickWithoutComparatorKeepsNaturalOrder() throws Exception {
		AbstractSortableTableModel<String> model = new AbstractSortableTableModel<String>() {
			private static final long serialVersionUID = 1L;

			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				return getObjectAtRow(rowIndex);
			}
		};
		SortableTable<String> table = table(model, "b", "a");
		click(table);
		// Without a comparator the click still puts b, a into the natural order a, b.
		assertEquals(Arrays.asList("a", "b"), model.getTableData());
	}

	private SortableTable<String> table(AbstractSortableTableModel<String> model, String... data) throws Exception {
		return Gui.onEdt(() -> {
			SortableTable<String> t = new SortableTable<String>();
			// A new table starts without a model.
			assertNull(t.getModel());
			// The column is added by hand, so setting the model leaves it as it is.
			t.setAutoCreateColumnsFromModel(false);
			TableColumn column = new TableColumn(0);
			column.setHeaderValue("name");
			t.addColumn(column);
			t.setModel(model);
			// Table and header get sizes so that the click at (10, 5) falls in column 0.
			t.setSize(200, 100);
			t.getTableHeader().setSize(200, 20);
			// The data is set after the model, through setTableData.
			model.setTableData(new ArrayList<String>(Arrays.asList(data)));
			return t;
		});
	}

	private void click(SortableTable<String> table) throws Exception {
		Gui.onEdt(() -> {
			// A release alone, with button 1 and click count 1, is enough to trigger the sort.
			table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_RELEASED, 0, 0, 10, 5, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}
}
