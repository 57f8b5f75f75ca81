package ru.g4.io3.ui.swing.components.buttons;

import java.awt.Dimension;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;

/**
 * Кнопка "OK"; действие задаёт вызывающий.
 */
public class OKButton extends BasicTextButton {

	private static final long serialVersionUID = 1L;

	public OKButton() {
		// The label comes from the BUTTON_OK key; no listener is attached here, unlike the Cancel
		// and Close buttons.
		super(ResourceBundleHandler.getString(ResourceBundleHandler.BUTTON_OK));
	}

	/**
	 * Задаёт кнопке постоянный размер (предпочтительный, минимальный и максимальный),
	 * чтобы он сохранялся в BoxLayout.
	 */
	public void setButtonSize(Dimension size) {
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
	}
}
