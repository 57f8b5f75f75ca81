/*
 * Drives SearchPanel over a JTextArea with key events. Ctrl+F reveals the hidden panel and Enter
 * in its field searches. F3 and Shift+F3 step forward and back with wrap-around, and the check box
 * changes how text is matched.
 */
package ru.g4.io3.ui.swing.components.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;

public class SearchPanelTest {

	@Test
	public void findsNextAndPreviousWrapsAndReports() throws Exception {
		// "One two one" has matches at offsets 0 ("One") and 8 ("one").
		JTextArea area = new JTextArea("One two one");
		SearchPanel panel = Gui.onEdt(() -> {
			SearchPanel p = new SearchPanel(area);
			JFrame frame = new JFrame();
			frame.add(area);
			frame.add(p, BorderLayout.SOUTH);
			p.setVisible(false);
			frame.pack();
			frame.setVisible(true);
			return p;
		});
		Gui.key(area, KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
		Gui.idle();
		assertTrue(panel.isVisible());
		BasicTextField field = Gui.find(panel, BasicTextField.class);
		Gui.onEdt(() -> {
			field.setText("one");
			return null;
		});
		Gui.key(field, KeyEvent.VK_ENTER, 0);
		Gui.idle();
		// The first Enter matches "One" at 0, so by default matching ignores case.
		assertEquals(0, area.getSelectionStart());
		Gui.key(area, KeyEvent.VK_F3, 0);
		Gui.idle();
		assertEquals(8, area.getSelectionStart());
		Gui.key(area, KeyEvent.VK_F3, 0);
		Gui.idle();
		// Wrapping from 8 back to 0 also opens a window titled Достигнут конец текста.
		assertEquals(0, area.getSelectionStart());
		Gui.window(JFrame.class, "Достигнут конец текста");
		Gui.key(area, KeyEvent.VK_F3, InputEvent.SHIFT_DOWN_MASK);
		Gui.idle();
		// Shift+F3 from 0 wraps backwards to 8.
		assertEquals(8, area.getSelectionStart());

		Gui.click(Gui.find(panel, JCheckBox.class));
		Gui.key(field, KeyEvent.VK_ENTER, 0);
		Gui.idle();
		// After the check box is clicked, "One" at 0 no longer matches, so the search stays on 8.
		assertEquals(8, area.getSelectionStart());
		Gui.onEdt(() -> {
			field.setText("xyz");
			return null;
		});
		Gui.key(field, KeyEvent.VK_ENTER, 0);
		// A string with no match opens the Ничего не найдено window, which is disposed here.
		Gui.window(JFrame.class, "Ничего не найдено").dispose();
	}
}
