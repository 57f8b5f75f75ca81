package ru.g4.io3.ui.swing.components.basic;

import javax.swing.Icon;

/**
 * Кнопка с текстом и иконкой; из <i>Action</i> берётся и набор иконок ("buttonSet").
 */
public class BasicTextIconButton extends BasicButton {

	private static final long serialVersionUID = 1L;

	public BasicTextIconButton() {
		super();
		init();
	}

	public BasicTextIconButton(String text, Icon icon) {
		super(text, icon);
		init();
	}

	@Override
	protected void init() {
		// The inherited setup runs first, then the action's "buttonSet" property is added to the
		// ones copied to the button.
		super.init();
		addConfiguredProperties("buttonSet");
	}
}
