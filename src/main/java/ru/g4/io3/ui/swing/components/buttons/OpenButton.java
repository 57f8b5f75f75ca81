/*
 * Icon button configured through ButtonFactory.setUp with the four open icons and the open tooltip
 * key. The constructor adds no listener, so the caller supplies the action.
 */
package ru.g4.io3.ui.swing.components.buttons;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Кнопка-иконка "Открыть".
 */
public class OpenButton extends BasicIconButton {

	private static final long serialVersionUID = 1L;

	public OpenButton() {
		ButtonFactory.setUp(this, ResourceDescriptor.OPEN_ICON, ResourceDescriptor.OPEN_ICON_SELECTED,
				ResourceDescriptor.OPEN_ICON_PRESSED, ResourceDescriptor.OPEN_ICON_DISABLED, ResourceBundleHandler.BUTTON_OPEN);
	}
}
