/*
 * Mutable pair of a sort column id and a direction; a table shares one instance with its header
 * renderer and its model's comparator, so changes made through the setters show in all of them.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

public class SortConditionDescriptor {
	private Object sortColumnId;
	private SortDirection sortDirection = SortDirection.getDefault();

	public SortConditionDescriptor() {
		super();
	}

	public SortConditionDescriptor(Object sortColumnId, SortDirection sortDirection) {
		this.sortColumnId = sortColumnId;
		this.sortDirection = sortDirection;
	}

	public Object getSortColumnId() {
		return sortColumnId;
	}

	public void setSortColumnId(Object sortColumnId) {
		this.sortColumnId = sortColumnId;
	}

	public SortDirection getSortDirection() {
		return sortDirection;
	}

	public void setSortDirection(SortDirection sortDirection) {
		this.sortDirection = sortDirection;
	}

	@Override
	public String toString() {
		// For example, column id Name with ascending order prints as Name ASC.
		return sortColumnId + " " + sortDirection;
	}
}
