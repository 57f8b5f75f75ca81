/*
 * Shows a frame with one button that opens a ChooseDialog offering four answers, then prints which
 * answer was picked or that the window was closed.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.ChooseDialog;

public class TestChooseDialog extends JFrame {

    public static void main(String[] args) {
        TestChooseDialog tester = new TestChooseDialog();
        tester.init();
        tester.setVisible(true);
    }

    private void init() {
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        BasicTextButton button = new BasicTextButton("Показать диалог");
        button.addActionListener(new TestButtonListener());

        JPanel contentPane = new JPanel();

        contentPane.add(button);

        setContentPane(contentPane);

        setTitle(getClass().getSimpleName());
        setSize(300, 200);
        setLocation(350, 300);
    }

    /**
     * Inner class, so TestChooseDialog.this can serve as the dialog's owner.
     */
    class TestButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The same array supplies the dialog's choices and the printed text, so the result is
            // read as an index into it.
            String[] options = {"Да", "Да для всех", "Нет", "Нет для всех"};
            int result = ChooseDialog.showDialog(TestChooseDialog.this, "тест", "<HTML><span color=red>Вы действительно хотите<br>переписать все файлы?</span></html>", options, 2);
            // Any result other than CLOSED_OPTION is used directly as an index, so it must lie
            // between 0 and 3.
            if (result == ChooseDialog.CLOSED_OPTION) System.out.println("Окно закрыто");
            else System.out.println("Выбрано " + options[result]);
        }
    }
}
