/*
 * Exercises TwoTabsPanel through the popup menus of its tabbed panes and the close buttons in the
 * tab headers. The panel holds one BasicTabbedPane until a tab is moved out; it then holds a
 * JSplitPane with a left and a right pane, and emptying one side collapses it back. The listener
 * installed in the initializer numbers each new tab from created and answers close requests with
 * allowClose.
 */
package ru.g4.io3.ui.swing.components.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;
import ru.g4.io3.ui.swing.components.basic.BasicTabbedPane;

public class TwoTabsPanelTest {

	/**
	 * Counter behind the "tab N" labels of tabs created from the menu; each new test instance
	 * starts at 0.
	 */
	private int created;

	private boolean allowClose = true;

	private final TwoTabsPanel panel = new TwoTabsPanel();

	{
		panel.setListener(new ITwoTabsListener() {
			@Override
			public Component getNewComponent() {
				return new JLabel("tab " + ++created);
			}

			@Override
			public boolean deleteRequest(Component component) {
				return allowClose;
			}
		});
	}

	/**
	 * Returns the left pane whether or not the panel is split.
	 */
	private JTabbedPane left() {
		return (JTabbedPane) (panel.getComponent(0) instanceof JSplitPane
				? ((JSplitPane) panel.getComponent(0)).getLeftComponent() : panel.getComponent(0));
	}

	/**
	 * Clicks the popup menu item with the given text, or fails with that text.
	 */
	private static void menu(JTabbedPane pane, String name) {
		for (Component item : pane.getComponentPopupMenu().getComponents()) {
			if (name.equals(((JMenuItem) item).getText())) {
				((JMenuItem) item).doClick();
				return;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void tabsAreAddedMovedAndClosedAndTheSplitFollows() {
		JTabbedPane left = left();
		menu(left, "Добавить новую вкладку");
		menu(left, "Добавить новую вкладку");
		assertEquals(2, panel.getAllTabs().size());
		// Tabs created from the menu are titled with their number, so the second tab is "2".
		assertEquals("2", left.getTitleAt(1));

		// Moves the selected tab, the one just added, into a new right pane and splits the panel.
		menu(left, "В новом окне");
		assertTrue(panel.getComponent(0) instanceof JSplitPane);
		JTabbedPane right = (JTabbedPane) ((JSplitPane) panel.getComponent(0)).getRightComponent();
		assertEquals("2", right.getTitleAt(0));

		allowClose = false;
		// With allowClose false the listener refuses, so the tab stays.
		closeControl((BasicTabbedPane) right).doClick();
		assertEquals(1, right.getTabCount());
		allowClose = true;
		closeControl((BasicTabbedPane) right).doClick();
		assertEquals(0, right.getTabCount());
		// When the right pane empties, the split is removed and a single BasicTabbedPane remains.
		assertTrue(panel.getComponent(0) instanceof BasicTabbedPane);

		panel.removeTabs(panel.getAllTabs().get(0));
		assertEquals(0, panel.getAllTabs().size());
	}

	@Test
	public void closingTheLastLeftTabPullsTheRightTabsLeft() {
		JLabel a = new JLabel();
		JLabel b = new JLabel();
		panel.addTab("a", a);
		panel.addTab("b", b);
		// Moves b to the right side; a stays on the left.
		menu(left(), "В новом окне");
		JTabbedPane left = left();
		left.setSelectedIndex(0);
		// Closing a, the last left tab, pulls b back into a single pane.
		closeControl((BasicTabbedPane) left).doClick();
		assertEquals(1, panel.getAllTabs().size());
		assertTrue(panel.getComponent(0) instanceof BasicTabbedPane);
		assertEquals("b", ((JTabbedPane) panel.getComponent(0)).getTitleAt(0));
		menu(left(), "Закрыть вкладку");
		assertEquals(0, panel.getAllTabs().size());
	}

	@Test
	public void actionsOfTheEmptyLeftPaneWaitForATab() {
		// On an empty panel both menu actions do nothing and throw nothing.
		menu(left(), "В новом окне");
		menu(left(), "Закрыть вкладку");
		assertEquals(0, panel.getAllTabs().size());
	}

	@Test
	public void headerCloseWithoutListenerClosesTheTab() {
		TwoTabsPanel plain = new TwoTabsPanel();
		plain.addTab("a", new JLabel());
		// With no listener set, a header close removes the tab without asking.
		closeControl((BasicTabbedPane) plain.getComponent(0)).doClick();
		assertEquals(0, plain.getAllTabs().size());
	}

	private static AbstractButton closeControl(BasicTabbedPane pane) {
		return Gui.find((Container) pane.getTabComponentAt(0), AbstractButton.class);
	}
}
