/*
 * Shows the same panel-and-Close layout as a standalone frame, and closing it exits the process.
 * run may take a date format pattern as the first argument and publishes it as the system property
 * ru.g4.ui.datePanel.dateFormat before the frame is created. main only delegates to run.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.components.panels.LongToDatePanel;

public class LongToDateFrame extends JFrame {

	private static final long serialVersionUID = -6509166620432323082L;

	public void showForm() {		
		init();
		setVisible(true);
	}
	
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
		// A top-level frame normally has no parent, and setLocationRelativeTo with null centers on
		// the screen.
		setLocationRelativeTo(getParent());
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}
	
	/**
	 * The property is set before the frame and its panel are constructed; extra arguments are
	 * ignored, and with no arguments the property is left unchanged.
	 */
	public static void run(String[] args) {
		if (args.length > 0) {
			String dateFormatString = args[0];
			System.out.println("dateFormatString = " + dateFormatString);
			System.setProperty("ru.g4.ui.datePanel.dateFormat", dateFormatString);
		}
		LongToDateFrame form = new LongToDateFrame();
		form.showForm();
	}

	public static void main(String[] args) {
		run(args);
	}	
	
}
