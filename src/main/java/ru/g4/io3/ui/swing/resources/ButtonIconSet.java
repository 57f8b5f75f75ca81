/*
 * Holds the four icons a button shows in its normal, rollover, pressed and disabled states, in
 * final fields set by the constructor; none is checked for null, so a getter may return null.
 */
package ru.g4.io3.ui.swing.resources;

import javax.swing.Icon;

/**
 * Набор иконок кнопки: обычная, при наведении, нажатая и недоступная.
 */
public class ButtonIconSet {

	private final Icon icon;
	private final Icon rolloverIcon;
	private final Icon pressedIcon;
	private final Icon disabledIcon;

	public ButtonIconSet(Icon icon, Icon rolloverIcon, Icon pressedIcon, Icon disabledIcon) {
		this.icon = icon;
		this.rolloverIcon = rolloverIcon;
		this.pressedIcon = pressedIcon;
		this.disabledIcon = disabledIcon;
	}

	public Icon getIcon() {
		return icon;
	}

	public Icon getRolloverIcon() {
		return rolloverIcon;
	}

	public Icon getPressedIcon() {
		return pressedIcon;
	}

	public Icon getDisabledIcon() {
		return disabledIcon;
	}
}
