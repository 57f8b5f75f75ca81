/*
 * Opens the tabbed-pane demo frame, closes every tab with middle-button releases, and then sends
 * one more release to the empty pane, which must be ignored without error.
 */
package ru.g4.io3.ui.swing.test;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;

public class DemoProgramsTest {

	@Test
	public void middleClickClosesTabsAndAnEmptyPaneIgnoresIt() throws Exception {
		TestTabbedPaneMouseListener demo = Gui.onEdt(() -> {
			TestTabbedPaneMouseListener frame = new TestTabbedPaneMouseListener();
			frame.setVisible(true);
			return frame;
		});
		JTabbedPane pane = (JTabbedPane) demo.getContentPane();
		Gui.onEdt(() -> {
			// Counts down from the starting tab count. Each release lands 2 px inside the selected
			// tab's bounds, and since each one closes a tab, the loop ends with none left.
			for (int i = pane.getTabCount(); i > 0; i--) {
				Rectangle tab = pane.getBoundsAt(pane.getSelectedIndex());
				pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_RELEASED, 0, 0, tab.x + 2, tab.y + 2, 1, false, MouseEvent.BUTTON2));
			}
			// Sent at (5,5) on a pane that has no tabs left, so a failure here would show up as an
			// exception on the event thread.
			pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON2));
			demo.dispose();
			return null;
		});
		assertEquals(0, pane.getTabCount());
	}
}
