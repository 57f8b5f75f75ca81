/*
 * Icon button configured through ButtonFactory.setUp with the four expand-all icons and the expand
 * tooltip key. Its action is added by the caller, since the constructor adds no listener.
 */
package ru.g4.io3.ui.swing.components.buttons;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Кнопка-иконка "Развернуть всё".
 */
public class ExpandButton extends BasicIconButton {

	private static final long serialVersionUID = 1L;

	public ExpandButton() {
		ButtonFactory.setUp(this, ResourceDescriptor.EXPAND_ALL, ResourceDescriptor.EXPAND_ALL_SELECTED,
				ResourceDescriptor.EXPAND_ALL_PRESSED, ResourceDescriptor.EXPAND_ALL_DISABLED, ResourceBundleHandler.BUTTON_EXPAND);
	}
}
