/*
 * Icon button configured through ButtonFactory.setUp with the four collapse-all icons and the
 * collapse tooltip key. Its action is added by the caller, since the constructor adds no listener.
 */
package ru.g4.io3.ui.swing.components.buttons;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Кнопка-иконка "Свернуть всё".
 */
public class CollapseButton extends BasicIconButton {

	private static final long serialVersionUID = 1L;

	public CollapseButton() {
		ButtonFactory.setUp(this, ResourceDescriptor.COLLAPSE_ALL, ResourceDescriptor.COLLAPSE_ALL_SELECTED,
				ResourceDescriptor.COLLAPSE_ALL_PRESSED, ResourceDescriptor.COLLAPSE_ALL_DISABLED, ResourceBundleHandler.BUTTON_COLLAPSE);
	}
}
