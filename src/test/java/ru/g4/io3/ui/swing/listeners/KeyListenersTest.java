/*
 * Checks the key listeners. KeyOnComponentListener must press its button only for a key stroke
 * whose modifiers match exactly, EnterKeyOnButtonListener must press a button only when the Enter
 * event comes from that button, and CloseListener must dispose the window of the component that
 * fired the action. JUnit creates a new instance for each test, so the button, field and click
 * counter start fresh each time.
 */
package ru.g4.io3.ui.swing.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;

public class KeyListenersTest {

	private final AtomicInteger clicks = new AtomicInteger();

	private final JButton button = new JButton();

	private final JTextField field = new JTextField();

	{
		// Every action on the button adds one to clicks, so the count shows how many times a
		// listener pressed it.
		button.addActionListener(e -> clicks.incrementAndGet());
	}

	private KeyOnComponentListener listener;

	private void release(int keyCode, int modifiers) {
		// Calls keyReleased directly, without going through event dispatch; the field is the
		// event's source.
		listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void keyStrokeClicksWithItsModifiersOnly() {
		listener = new KeyOnComponentListener(button, KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.SHIFT_DOWN_MASK));
		release(KeyEvent.VK_F3, InputEvent.SHIFT_DOWN_MASK);
		assertEquals(1, clicks.get());
		// Plain F3, and Shift+Ctrl+F3, must both be ignored, so the count stays at 1.
		release(KeyEvent.VK_F3, 0);
		release(KeyEvent.VK_F3, InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK);
		assertEquals(1, clicks.get());
	}

	@Test
	public void enterOnTheButtonItselfClicksIt() throws Exception {
		JDialog dialog = Gui.onEdt(() -> {
			JDialog d = new JDialog();
			d.add(field, BorderLayout.NORTH);
			d.add(button);
			d.pack();
			d.setVisible(true);
			return d;
		});
		// Focus is moved to the button, and the queue is then allowed to settle before the keys
		// are sent.
		Gui.onEdt(() -> button.requestFocusInWindow());
		Gui.idle();
		// The listener also holds an unrelated button, so the check is that only the source's own
		// button is pressed.
		EnterKeyOnButtonListener enter = new EnterKeyOnButtonListener(new JButton[] {new JButton(), button});
		Gui.onEdt(() -> {
			// Enter from the field presses nothing; Enter from the button presses it once.
			enter.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
			enter.keyPressed(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
		assertEquals(1, clicks.get());
		Gui.onEdt(() -> {
			// The action comes from the button, and the dialog that holds it must no longer be
			// displayable afterwards.
			new CloseListener().actionPerformed(new ActionEvent(button, 0, null));
			return null;
		});
		assertFalse(dialog.isDisplayable());
	}
}
