/*
 * Shows a one-line message in a lowered bevel panel: a label indented 5 pixels, kept at the left
 * by trailing glue, whose text setText replaces.
 */
package ru.g4.io3.ui.swing.components.panels;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;

public class StatusBar extends JPanel {

	private BasicLabel label;

	public StatusBar() {
		setBorder(new BevelBorder(BevelBorder.LOWERED));
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		label = new BasicLabel(BasicLabel.PARAMETER_NAME, " ");
		add(Box.createHorizontalStrut(5));
		add(label);
		add(Box.createHorizontalGlue());
	}

	public void setText(String msg) {
		label.setText(msg);
	}
	
}
