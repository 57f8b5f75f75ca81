/*
 * Checks that the basic button classes stay bound to a BasicAction. Text, tooltip, enabled and
 * visible state follow changes made to the action after it is attached, and icon buttons take
 * their icons from the action's ButtonIconSet. Each test builds its buttons from the no-op action
 * field, which JUnit creates anew for every test method.
 */
package ru.g4.io3.ui.swing.components.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

import org.junit.Test;

import ru.g4.io3.ui.BasicAction;
import ru.g4.io3.ui.swing.resources.ButtonIconSet;

public class ActionButtonsTest {

	/**
	 * No-op action; only its name, tip, state and icons are exercised.
	 */
	private final BasicAction action = new BasicAction("name", "tip") {
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	};

	@Test
	public void textButtonFollowsItsActionLive() {
		BasicTextButton button = new BasicTextButton();
		button.setAction(action);
		// Every change below is made after setAction, so the assertions check live binding and not
		// a one-time copy.
		action.setActionName("renamed");
		action.setToolTipText("new tip");
		action.setEnabled(false);
		action.setVisible(false);
		assertEquals("renamed", button.getText());
		assertEquals("new tip", button.getToolTipText());
		assertFalse(button.isEnabled());
		assertFalse(button.isVisible());
	}

	@Test
	public void buttonBuiltFromAnActionFollowsItAfterInit() {
		// init() runs in the instance initializer, after the BasicButton(action) constructor has
		// finished; once it has run, the button follows the action's visibility.
		BasicButton button = new BasicButton(action) {
			private static final long serialVersionUID = 1L;
			{
				init();
			}
		};
		action.setVisible(false);
		assertFalse(button.isVisible());
	}

	@Test
	public void iconButtonsTakeTheIconSetAndTheNameAsTooltip() {
		ImageIcon icon = new ImageIcon();
		ImageIcon rollover = new ImageIcon();
		action.setButtonIconSet(new ButtonIconSet(icon, rollover, new ImageIcon(), new ImageIcon()));
		BasicIconButton iconButton = new BasicIconButton(action);
		assertSame(rollover, iconButton.getRolloverIcon());
		// The icon button does not show the action name as its text; it uses the name only as its
		// tooltip.
		assertFalse("name".equals(iconButton.getText()));
		assertEquals("name", iconButton.getToolTipText());

		BasicTextIconButton textIconButton = new BasicTextIconButton();
		textIconButton.setAction(action);
		// Setting a small icon afterwards does not replace the icon taken from the icon set, as
		// the next assertion shows.
		action.setSmallIcon(new ImageIcon());
		assertEquals("name", textIconButton.getText());
		assertSame(icon, textIconButton.getIcon());
	}
}
