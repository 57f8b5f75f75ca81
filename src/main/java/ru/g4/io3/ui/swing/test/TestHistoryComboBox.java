/*
 * A manual test frame with two HistoryComboBox instances, each paired with a search button. Both
 * boxes are built with the key "test", and the second is also given false. Pressing a button
 * prints its box's getSelectedElement result to standard output. A listener holding that button is
 * added to the key events of the box's editor component. init builds and lays out everything, so
 * it must run before setVisible.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import ru.g4.io3.ui.swing.components.HistoryComboBox;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;

public class TestHistoryComboBox extends JFrame {

    public void init() {

        final HistoryComboBox historyComboBox = new HistoryComboBox("test");
        final BasicTextButton button = new BasicTextButton("Поиск");

        button.addActionListener(new HistoryComboBoxActionListener(historyComboBox));
        historyComboBox.getEditor().getEditorComponent().
                addKeyListener(new EnterKeyOnComponentListener(button));
        
        // This box shares the "test" string with the first one. The extra false argument is the
        // only difference between how the two are built.
        final HistoryComboBox historyComboBox2 = new HistoryComboBox("test", false);
        final BasicTextButton button2 = new BasicTextButton("Поиск2");

        // Each button gets its own listener instance tied to its own box, so the two pairs never
        // read each other's selection.
        button2.addActionListener(new HistoryComboBoxActionListener(historyComboBox2));
        historyComboBox2.getEditor().getEditorComponent().
                addKeyListener(new EnterKeyOnComponentListener(button2));
        setLayout(new FlowLayout());
        add(historyComboBox);
        add(button);
        
        add(historyComboBox2);
        add(button2);

        setSize(300, 200);
        // Passing null centers the frame on the screen.
        setLocationRelativeTo(null);
        setTitle(getClass().getSimpleName());
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    }

    public static void main(String[] args) {
        TestHistoryComboBox tester = new TestHistoryComboBox();
        tester.init();
        tester.setVisible(true);
    }

    /**
     * An ActionListener bound to one combo box at construction; it reads only that box when fired.
     */
    private final class HistoryComboBoxActionListener implements ActionListener {

        private final HistoryComboBox historyComboBox;

        private HistoryComboBoxActionListener(HistoryComboBox historyComboBox) {
            this.historyComboBox = historyComboBox;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final String selectedElement = historyComboBox.getSelectedElement();

            System.out.println("Получен элемент = " + selectedElement);
        }
    }
}
