/*
 * Tree renderer that draws branch nodes with open or closed folder icons, leaves without an icon,
 * and text in the shared parameter-name font.
 */
package ru.g4.io3.ui.swing.optional;

import javax.swing.tree.DefaultTreeCellRenderer;

import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class BasicTreeRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 3985109777970772674L;

	public BasicTreeRenderer() {
		setOpenIcon(ResourceDescriptor.getIcon(ResourceDescriptor.FOLDER_OPEN));
		setClosedIcon(ResourceDescriptor.getIcon(ResourceDescriptor.FOLDER_CLOSE));
		// A null leaf icon leaves only the text on leaf rows.
		setLeafIcon(null);
		setFont(Fonts.F_LABEL_PARAMETER_NAME);
	}
}
