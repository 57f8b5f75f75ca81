/*
 * Icon button configured through ButtonFactory.setUp with the four save icons and the save tooltip
 * key. The constructor adds no listener, so the caller supplies the action.
 */
package ru.g4.io3.ui.swing.components.buttons;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Кнопка-иконка "Сохранить".
 */
public class SaveButton extends BasicIconButton {

	private static final long serialVersionUID = 1L;

	public SaveButton() {
		ButtonFactory.setUp(this, ResourceDescriptor.SAVE_ICON, ResourceDescriptor.SAVE_ICON_SELECTED,
				ResourceDescriptor.SAVE_ICON_PRESSED, ResourceDescriptor.SAVE_ICON_DISABLED, ResourceBundleHandler.BUTTON_SAVE);
	}
}
