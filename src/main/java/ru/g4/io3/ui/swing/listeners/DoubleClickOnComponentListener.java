/*
 * When the component this listener is added to gets a left-button click whose click count is
 * exactly 2, it calls doClick on the given button; a click with count 3 does nothing.
 */
package ru.g4.io3.ui.swing.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Двойной щелчок левой кнопкой мыши на компоненте нажимает кнопку.
 */
public class DoubleClickOnComponentListener extends MouseAdapter {

    private JButton button;

    public DoubleClickOnComponentListener(JButton button) {
        this.button = button;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
            button.doClick();
        }
    }
}
