/*
 * Read-only table model that holds a list of row objects and reorders that list with a pluggable
 * comparator. Subclasses supply getValueAt to map a row object to cell values, while row count and
 * row lookup come from the list. New data and new sort conditions from the table through
 * onSortConditionsChange both run the same private step: pass any conditions to the comparator,
 * sort the list in place, then fire a full data change so the view redraws every row.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

import java.util.Collections;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public abstract class AbstractSortableTableModel<T> extends DefaultTableModel implements ISortableTableModel<T> {
	protected List<T> tableData;
	protected ITableObjectsComparator<T> objectsComparator;

	public AbstractSortableTableModel() {
		super();
	}

	public AbstractSortableTableModel(ITableObjectsComparator<T> objectsComparator) {
		this.objectsComparator = objectsComparator;
	}

	public AbstractSortableTableModel(List<T> tableData, ITableObjectsComparator<T> objectsComparator) {
		this.tableData = tableData;
		this.objectsComparator = objectsComparator;
	}

	@Override
	public SortConditionDescriptor getSortConditions() {
		// Without a comparator there are no conditions to report, so a table adopting this model
		// keeps its own defaults.
		return objectsComparator == null ? null : objectsComparator.getSortConditions();
	}

	public ITableObjectsComparator<T> getObjectsComparator() {
		return objectsComparator;
	}

	public void setObjectsComparator(ITableObjectsComparator<T> objectsComparator) {
		this.objectsComparator = objectsComparator;
	}

	public List<T> getTableData() {
		return tableData;
	}

	public void setTableData(List<T> tableData) {
		this.tableData = tableData;
		// Passing null keeps the comparator's current conditions, so new data is sorted the way
		// the old data was.
		performSortTableData(null);
	}

	@Override
	public void onSortConditionsChange(SortConditionDescriptor sortConditions) {
		performSortTableData(sortConditions);
	}

	@Override
	public int getRowCount() {
		return tableData == null ? 0 : tableData.size();
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public T getObjectAtRow(int row) {
		// Out-of-range rows, and any row while the list is null, give null instead of an
		// exception.
		if ((row < 0) || (row >= getRowCount())) {
			return null;
		}

		return tableData.get(row);
	}

	@Override
	public abstract Object getValueAt(int rowIndex, int columnIndex);

	private void performSortTableData(SortConditionDescriptor newSortConditions) {
		// Sort conditions are only applied when a comparator exists; a model built without one
		// keeps its natural ordering on a header click.
		if (newSortConditions != null && objectsComparator != null) {
			objectsComparator.setSortConditions(newSortConditions);
		}

		if (tableData != null) {
			Collections.sort(tableData, objectsComparator);
		}

		fireTableDataChanged();
	}
}
