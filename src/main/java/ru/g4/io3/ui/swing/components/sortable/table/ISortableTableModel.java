/*
 * Table model contract that lets a table push new sort conditions and read back the model's
 * current ones.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

import javax.swing.table.TableModel;

public interface ISortableTableModel<T> extends TableModel {
	void onSortConditionsChange(SortConditionDescriptor sortConditions);

	SortConditionDescriptor getSortConditions();
}
