package ru.g4.io3.ui.swing.listeners;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Нажатие Enter (без модификаторов) на компоненте нажимает кнопку.
 * Срабатывает на нажатие, а не на отпускание клавиши: отпускание Enter, которым было открыто
 * модальное окно, не должно нажимать кнопку этого окна. Нажатие кнопки ставится в очередь
 * событий, чтобы компонент сначала сам обработал нажатие (редактор выпадающего списка принимает
 * введённый текст на этом же нажатии).
 */
public class EnterKeyOnComponentListener extends KeyOnComponentListener {

    public EnterKeyOnComponentListener(JButton button) {
        super(button, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    @Override
    public void keyPressed(final KeyEvent e) {
        // e is final so the queued runnable can use it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The inherited release handling is run for the press event once the component has
                // handled the press.
                EnterKeyOnComponentListener.super.keyReleased(e);
            }
        });
    }

    /**
     * Left empty so the real release cannot press the button a second time.
     */
    @Override
    public void keyReleased(KeyEvent e) {
    }
}
