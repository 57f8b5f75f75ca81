package ru.g4.io3.ui.swing.listeners;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.KeyStroke;

/**
 * Нажатие Enter (без модификаторов) на компоненте нажимает кнопку.
 * Срабатывает на нажатие, а не на отпускание клавиши: отпускание Enter, которым было открыто
 * модальное окно, не должно нажимать кнопку этого окна.
 */
public class EnterKeyOnComponentListener extends KeyOnComponentListener {

    public EnterKeyOnComponentListener(JButton button) {
        super(button, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    @Override
    public void keyPressed(KeyEvent e) {
        super.keyReleased(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }
}
