/*
 * Shows a frame with a toolbar holding open and save buttons, a menu bar, a tabbed pane in the
 * centre and a GridBagLayout status bar at the bottom. main then fills the status bar with three
 * labels and a stretching filler panel. The status bar panel and a single GridBagConstraints
 * object are fields created in init, so init must run before any addToStatusBar call. Every later
 * addition reuses and edits that same constraints object.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.buttons.OpenButton;
import ru.g4.io3.ui.swing.components.buttons.SaveButton;

public class TestStatusBar extends JFrame {
	private JPanel statusBar;
	/**
	 * Shared by all additions, so a field changed for one component stays changed for the next.
	 */
	private GridBagConstraints c;

	private void init() {
		statusBar = new JPanel();
		statusBar.setLayout(new GridBagLayout());
		c = new GridBagConstraints();
		// A 2-pixel right inset leaves a gap between status bar cells. Fill VERTICAL with weightx
		// 0 keeps each cell at its preferred width but full bar height.
		c.insets = new Insets(0, 0, 0, 2);
		c.gridy = 0;
		c.fill = GridBagConstraints.VERTICAL;
		c.weightx = 0;
		c.gridwidth = 1;
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("\u21161", new JLabel("Закладка"));
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		mainPanel.add(BorderLayout.CENTER, tabs);
		JPanel tPanel = new JPanel();
		tPanel.setLayout(new BoxLayout(tPanel, BoxLayout.X_AXIS));

		tPanel.add(new OpenButton());
		tPanel.add(new SaveButton());
		// строка с меню
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("File");
		JMenuItem menuItem = new JMenuItem("Open");
		menu.add(menuItem);
		menuBar.add(menu);
		setJMenuBar(menuBar);
		
		getContentPane().add(BorderLayout.NORTH, tPanel);
		getContentPane().add(BorderLayout.CENTER, mainPanel);
		getContentPane().add(BorderLayout.SOUTH, statusBar);
		setTitle(getClass().getSimpleName());
		setSize(400, 300);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public void addToStatusBar(JComponent component) {
		// Using the current component count as the column puts each new component right after the
		// previous one: the first label goes to column 0, the third to column 2.
		c.gridx = statusBar.getComponentCount();
		addToStatusBar(component, c);
	}

	public void addToStatusBar(JComponent component, GridBagConstraints c) {
		// Every status bar component gets a lowered bevel border, the filler panel included.
		component.setBorder(new BevelBorder(BevelBorder.LOWERED));
		statusBar.add(component, c);
	}

	public static void main(String[] args) {
		TestStatusBar tester = new TestStatusBar();
		tester.init();
		for (int i = 1; i <= 3; i++) {
			tester.addToStatusBar(new BasicLabel("comp " + i));
		}
		// последней - панель, занимающая все оставшееся место
		tester.c.gridx = tester.c.gridx + 1;
		tester.c.weightx = 1;
		tester.c.fill = GridBagConstraints.BOTH;
		tester.c.insets = new Insets(0, 0, 0, 0);
		JPanel panel = new JPanel();
		panel.setMinimumSize(new Dimension(10, 20));
		tester.addToStatusBar(panel, tester.c);
		tester.setVisible(true);
	}

}
