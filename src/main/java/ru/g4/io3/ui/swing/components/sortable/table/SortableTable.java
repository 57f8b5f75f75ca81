/*
 * Table whose header clicks drive sorting of an ISortableTableModel. Each table creates one
 * SortConditionDescriptor and hands it to the header renderer. A click changes that object in
 * place, the model receives it through onSortConditionsChange, and the header is repainted so the
 * renderer shows the new arrow.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import ru.g4.io3.ui.swing.components.basic.BasicTable;

public class SortableTable<T> extends BasicTable {
	private static final long serialVersionUID = -2267284451375420174L;

	private ISortableTableModel<T> tableModel;
	private SortConditionDescriptor sortConditions = new SortConditionDescriptor();

	public SortableTable() {
		super();
		init();
	}

	public SortableTable(ISortableTableModel<T> tableModel) {
		super();
		init();
		setModel(tableModel);
	}

	private void init() {
		getTableHeader().setDefaultRenderer(new SortableTableHeaderRenderer(sortConditions));
		getTableHeader().addMouseListener(new TableHeaderMouseListener());
	}

	// Models that are not sortable are ignored
	@Override
	public void setModel(TableModel dataModel) {
		if (dataModel instanceof ISortableTableModel<?>) {
			setModel((ISortableTableModel<T>) dataModel);
		}
	}

	@Override
	public ISortableTableModel<T> getModel() {
		return tableModel;
	}

	/**
	 * The model's conditions are copied into the existing instance instead of replacing it,
	 * because the renderer holds a reference to that instance.
	 */
	public void setModel(ISortableTableModel<T> tableModel) {
		this.tableModel = tableModel;
		
		SortConditionDescriptor modelSortConditions = tableModel.getSortConditions();
		if (modelSortConditions != null) {
			sortConditions.setSortColumnId(modelSortConditions.getSortColumnId());
			sortConditions.setSortDirection(modelSortConditions.getSortDirection());
		}
		
		super.setModel(tableModel);
	}

	private void resortTableData() {
		tableModel.onSortConditionsChange(sortConditions);
		getTableHeader().repaint();
	}

	private class TableHeaderMouseListener extends MouseAdapter {
		@Override
		public void mouseReleased(MouseEvent e) {
			int columnAtPoint = getTableHeader().columnAtPoint(e.getPoint());

			// columnAtPoint gives -1 for a point outside any column, and such clicks are ignored.
			if ((columnAtPoint < 0) || (columnAtPoint >= getColumnCount())) {
				return;
			}

			TableColumn column = getColumnModel().getColumn(columnAtPoint);
			Object headerValue = column.getHeaderValue();

			if (headerValue != null) {
				// Header values act as column ids: clicking the sorted column again flips the
				// direction, and another column starts ascending, e.g. Name gives Name ASC, Name
				// again gives Name DESC, then Date gives Date ASC.
				if (headerValue.equals(sortConditions.getSortColumnId())) {
					sortConditions.setSortDirection(sortConditions.getSortDirection().getInvert());
				} else {
					sortConditions.setSortColumnId(headerValue);
					sortConditions.setSortDirection(SortDirection.getDefault());
				}

				resortTableData();
			}
		}
	}
}
