/*
 * Sort order with a flip helper; ascending is the default.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

public enum SortDirection {
	DESC, ASC;

	public SortDirection getInvert() {
		return DESC.equals(this) ? ASC : DESC;
	}

	public static SortDirection getDefault() {
		return ASC;
	}
}
