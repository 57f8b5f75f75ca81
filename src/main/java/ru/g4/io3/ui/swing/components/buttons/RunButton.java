/*
 * Icon button configured through ButtonFactory.setUp with the four run icons and the run tooltip
 * key; ButtonFactory.createRunButton returns an instance of it.
 */
package ru.g4.io3.ui.swing.components.buttons;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Кнопка-иконка "Запустить".
 */
public class RunButton extends BasicIconButton {

	private static final long serialVersionUID = 1L;

	public RunButton() {
		ButtonFactory.setUp(this, ResourceDescriptor.RUN_ICON, ResourceDescriptor.RUN_ICON_SELECTED,
				ResourceDescriptor.RUN_ICON_PRESSED, ResourceDescriptor.RUN_ICON_DISABLED, ResourceBundleHandler.BUTTON_RUN);
	}
}
