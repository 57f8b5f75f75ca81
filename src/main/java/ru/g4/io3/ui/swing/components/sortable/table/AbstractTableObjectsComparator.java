/*
 * Base comparator that stores the current sort conditions for subclasses, whose compare reads the
 * column id and direction through the two helpers.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

public abstract class AbstractTableObjectsComparator<T> implements ITableObjectsComparator<T> {
	protected SortConditionDescriptor sortConditions;

	@Override
	public SortConditionDescriptor getSortConditions() {
		return sortConditions;
	}

	@Override
	public void setSortConditions(SortConditionDescriptor sortConditions) {
		this.sortConditions = sortConditions;
	}

	public Object getSortColumnId() {
		return sortConditions == null ? null : sortConditions.getSortColumnId();
	}

	public SortDirection getSortDirection() {
		// With no conditions set, ordering falls back to ascending and the column id to null.
		return sortConditions == null ? SortDirection.getDefault() : sortConditions.getSortDirection();
	}
}
