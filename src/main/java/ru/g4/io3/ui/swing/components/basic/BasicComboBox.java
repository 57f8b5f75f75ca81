/*
 * A focusable JComboBox with the default font, plus selectRowByNumber, which keeps a requested
 * index inside the item range.
 */
package ru.g4.io3.ui.swing.components.basic;

import javax.swing.JComboBox;

import ru.g4.io3.ui.swing.optional.Fonts;

public class BasicComboBox 
	extends JComboBox {

	public BasicComboBox() {
		super(); 
		init();
	}

	public BasicComboBox(String[] items) {
		super(items); 
		init();
	}

	public BasicComboBox(Object[] items) {
		super(items); 
		init();
	}
	
	private void init() {
		setFocusable(true);
		setFont(Fonts.F_DEFAULT);
	}
	
	/**
	 * Out-of-range indexes are clamped, e.g. with 3 items -2 selects 0, 1 selects 1 and 7 selects
	 * 2; an empty box keeps its selection.
	 */
	public void selectRowByNumber(int row) {
		int rowCount = getModel().getSize();
		if (rowCount > 0) {
			if (row < 0) {
				setSelectedIndex(0);
			} else if (row < rowCount) {
				setSelectedIndex(row);
			} else {
				setSelectedIndex(rowCount - 1);
			}
		}
	}
	
}
