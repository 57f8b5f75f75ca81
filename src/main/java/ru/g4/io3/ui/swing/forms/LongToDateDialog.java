/*
 * Opens a non-modal dialog holding a LongToDatePanel with a right-aligned Close button. showForm
 * builds the content and then shows it; main opens it with no owner so it can run on its own.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.components.panels.LongToDatePanel;

public class LongToDateDialog extends BasicDialog {

	private static final long serialVersionUID = -6509166620432323082L;

	public LongToDateDialog(JDialog owner) {
		super(owner, false);
	}

	public LongToDateDialog(JFrame owner) {
		super(owner, false);
	}	

	public void showForm() {		
		init();
		setVisible(true);
	}
	
	/**
	 * The panel fills the center and the button row sits at the south. The start size is 430x130,
	 * and the minimum width is 300.
	 */
	private void init() {
		LongToDatePanel panel = new LongToDatePanel();
		
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(new CloseButton());
	
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(BorderLayout.CENTER, panel);
		contentPane.add(BorderLayout.SOUTH, buttonsPanel);
		setSize(430, 130);
		setMinimumSize(new Dimension(300, 130));
		setTitle(ResourceBundleHandler.getString("LongToDatePanel_Title"));
		setLocationRelativeTo(getParent());		
	}
	
	public static void main(String[] args) {
		// The cast picks the JFrame constructor, since a bare null would match both constructors.
		LongToDateDialog form = new LongToDateDialog((JFrame)null);
		form.showForm();
	}	
	
}
