/*
 * Icon button configured through ButtonFactory.setUp with the check-all icon set; its tooltip key
 * is a literal string rather than a resource-bundle constant.
 */
package ru.g4.io3.ui.swing.components.buttons;

import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Кнопка-иконка "Отметить всё".
 */
public class CheckAllButton extends BasicIconButton {

	private static final long serialVersionUID = 1L;

	public CheckAllButton() {
		ButtonFactory.setUp(this, ResourceDescriptor.CHECK_ALL, ResourceDescriptor.CHECK_ALL_SELECTED,
				ResourceDescriptor.CHECK_ALL_PRESSED, ResourceDescriptor.CHECK_ALL_DISABLED, "Button_CheckAll");
	}
}
