/*
 * A JCheckBox whose constructors pass their arguments to the matching JCheckBox constructor and
 * then apply the shared default font.
 */
package ru.g4.io3.ui.swing.components.basic;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

import ru.g4.io3.ui.swing.optional.Fonts;

public class BasicCheckBox 
	extends JCheckBox {

	
	public BasicCheckBox() {
		super();
		init();
	}

	public BasicCheckBox(String text) {
		super(text);
		init();
	}

	public BasicCheckBox(Icon icon) {
		super(icon);
		init();
	}

	public BasicCheckBox(Icon icon, boolean selected) {
		super(icon, selected);
		init();
	}

	public BasicCheckBox(Action action) {
		super(action);
		init();
	}

	public BasicCheckBox(String text, boolean selected) {
		super(text, selected);
		init();
	}

	public BasicCheckBox(String text, Icon icon) {
		super(text, icon);
		init();
	}

	public BasicCheckBox(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
		init();
	}


	/**
	 * Runs after the superclass constructor, so this font replaces the look and feel's font.
	 */
	private void init(){
		setFont(Fonts.F_DEFAULT);
	}

}
