package ru.g4.io3.ui.swing.components.panels;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Toolbar in which persistent buttons sit at the left, before a separator, and temporary buttons
 * are added after it.
 */
public class ToolPanel extends JPanel {

	private int persistButtonCount = 0;
	
	public ToolPanel() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// This placeholder box stays at the end of the persistent group, so indices shift by one.
		add(Box.createHorizontalBox());
	}
	
	public void removeTempButtons() {
		// Keeps the persistent buttons, the separator and the placeholder box; e.g. with 2
		// persistent buttons, indices 0 to 3 remain, and with none only the box at 0.
		for (int i = getComponentCount() - 1; i > persistButtonCount + (persistButtonCount > 0 ? 1 : 0); i--) {
			remove(i);
		}
		revalidate();
		repaint();
	}
	
	public void addPersistButton(JButton button) {
		if (persistButtonCount == 0) {
			// The first persistent button adds the separator at index 0, and the button is then
			// inserted before it, pushing it right.
			addSeparator(0);
		}
		add(button, persistButtonCount);
		persistButtonCount++;
		revalidate();
		repaint();
	}

	public void addTempButton(JButton button) {
		add(button);
		revalidate();
		repaint();
	}
	
	public void addSeparator() 
	{
		add(new JToolBar.Separator());
	}
	
	public void addSeparator(int index) 
	{
		add(new JToolBar.Separator(), index);
	}

	

	
}
