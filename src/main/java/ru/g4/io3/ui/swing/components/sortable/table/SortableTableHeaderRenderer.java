/*
 * Header cell renderer that draws each column title as a centered, raised label and adds an arrow
 * icon to the column named in the shared sort conditions. Because those conditions are read on
 * each render, a repaint after they change is enough to move or flip the arrow.
 */
package ru.g4.io3.ui.swing.components.sortable.table;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableCellRenderer;

import ru.g4.io3.ui.swing.components.BackgroundLabel;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class SortableTableHeaderRenderer extends BackgroundLabel implements TableCellRenderer {
	private static final long serialVersionUID = 7021146112223691711L;
	private static final Icon SORT_DESC_ICON = ResourceDescriptor.getIcon(ResourceDescriptor.SORT_ARROW_DOWN_ICON_SMALL);
	private static final Icon SORT_ASC_ICON = ResourceDescriptor.getIcon(ResourceDescriptor.SORT_ARROW_UP_ICON_SMALL);

	private SortConditionDescriptor sortConditions;

	public SortableTableHeaderRenderer() {
		super();
	}

	public SortableTableHeaderRenderer(SortConditionDescriptor sortConditions) {
		this.sortConditions = sortConditions;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		// One label instance paints all header cells, so every property, the icon included, is
		// reset on each call; otherwise an arrow from one column would carry over to the next.
		setBackground(UIManager.getColor("Panel.background"));
		setBorder(new BevelBorder(BevelBorder.RAISED));
		setHorizontalAlignment(SwingConstants.CENTER);

		setText(value == null ? "" : value.toString());
		// Text sits to the left of the icon, putting the arrow after the title.
		setHorizontalTextPosition(SwingConstants.LEFT);

		if (sortConditions != null && value != null && value.equals(sortConditions.getSortColumnId())) {
			setIcon(SortDirection.ASC.equals(sortConditions.getSortDirection()) ? SORT_ASC_ICON : SORT_DESC_ICON);
		} else {
			setIcon(null);
		}

		return this;
	}

	public SortConditionDescriptor getSortConditions() {
		return sortConditions;
	}

	public void setSortConditions(SortConditionDescriptor sortConditions) {
		this.sortConditions = sortConditions;
	}
}
