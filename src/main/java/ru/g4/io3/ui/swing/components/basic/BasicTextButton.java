package ru.g4.io3.ui.swing.components.basic;

/**
 * Кнопка с текстом; текст и подсказка берутся из <i>Action</i> (NAME и SHORT_DESCRIPTION).
 */
public class BasicTextButton extends BasicButton {

	private static final long serialVersionUID = 1L;

	public BasicTextButton() {
		// Each constructor calls the inherited init once the BasicButton constructor has finished.
		super();
		init();
	}

	public BasicTextButton(String text) {
		super(text);
		init();
	}
}
