/*
 * Key listener that clicks a button when Enter is pressed without modifier keys on that button.
 * One instance can serve several buttons, but a key event clicks only the listed button that
 * produced it, and only when the containing window has a focus owner.
 */
package ru.g4.io3.ui.swing.listeners;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class EnterKeyOnButtonListener extends KeyAdapter {

    private AbstractButton[] buttons;

    public EnterKeyOnButtonListener(AbstractButton[] buttons) {
        this.buttons = buttons;
    }

    public EnterKeyOnButtonListener(AbstractButton button) {
        this.buttons = new AbstractButton[1];
        buttons[0] = button;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Requiring zero modifiers means Shift+Enter or Ctrl+Enter do nothing; a null button array
        // makes the listener inert.
        if (buttons != null && e.getKeyCode() == KeyEvent.VK_ENTER && e.getModifiers() == 0) {
            // Precondition: the source is a JComponent placed inside a Window, since both casts
            // depend on it.
            Window window = (Window) ((JComponent) e.getSource()).getTopLevelAncestor();
            Component focusOwner = window.getFocusOwner();
            if (focusOwner != null) {
                for (AbstractButton button : buttons) {
                    // Matching on the event's component keeps a listener shared by several buttons
                    // from clicking the others.
                    if (e.getComponent().equals(button)) {
                        button.doClick();
                    }
                }
            }
        }
    }
}
