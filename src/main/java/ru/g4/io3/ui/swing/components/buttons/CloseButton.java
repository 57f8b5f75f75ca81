/*
 * Text button labelled from the resource bundle's close key; a CloseListener added in the
 * constructor handles the press and closes the enclosing window.
 */
package ru.g4.io3.ui.swing.components.buttons;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.listeners.CloseListener;

/**
 * Кнопка "Закрыть": закрывает окно, в котором лежит.
 */
public class CloseButton extends BasicTextButton {

	private static final long serialVersionUID = 1L;

	public CloseButton() {
		super(ResourceBundleHandler.getString(ResourceBundleHandler.BUTTON_CLOSE));
		addActionListener(new CloseListener());
	}
}
