package ru.g4.io3.ui.swing.listeners;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.KeyStroke;

/**
 * класс-помощник для активации событий при нажатии определенной кнобки на
 * клавиатуре
 *
 */
public class KeyOnComponentListener extends KeyAdapter {

    private KeyStroke keyStroke; //сочетание клавиш, при котором нужно делать клик
    private JButton button; //кнопка, на которую нужно делать клик

    public KeyOnComponentListener(JButton button, KeyStroke keyStroke) {
        this.button = button;
        this.keyStroke = keyStroke;
    }

    /**
     * Acts on release, so holding the key gives a single click.
     */
    @Override
    public void keyReleased(KeyEvent e) {
        if (keyStroke != null && button != null) {
            // Modifiers must match exactly; an extra held key prevents the click.
            // Both sides go through KeyStroke, which maps the event's modifiers to the same masks.
            if (e.getKeyCode() == keyStroke.getKeyCode()
                    && KeyStroke.getKeyStroke(e.getKeyCode(), e.getModifiersEx()).getModifiers() == keyStroke.getModifiers()) {
                button.doClick();
            }
        }
    }
}
