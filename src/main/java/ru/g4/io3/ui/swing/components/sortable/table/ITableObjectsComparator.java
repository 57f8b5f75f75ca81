/*
 * Comparator for table row objects that also carries the sort conditions its ordering follows.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

import java.util.Comparator;

public interface ITableObjectsComparator<T> extends Comparator<T> {
	SortConditionDescriptor getSortConditions();

	void setSortConditions(SortConditionDescriptor sortDescriptor);
}
