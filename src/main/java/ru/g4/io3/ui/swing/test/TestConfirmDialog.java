/*
 * Opens a small window with three buttons. Each button pops up a ConfirmDialog over this frame and
 * prints the returned option to standard output. Two buttons share DialogButtonListener, which
 * carries the button set it was built with. The third button shows an HTML-marked message with
 * yes/no/cancel buttons. main builds the frame, and start lays it out before showing it.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.ConfirmDialog;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogButtonsOptions;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogOptions;

//окно для теситрования диалога
public class TestConfirmDialog extends JFrame {

    /**
     * init must run before setVisible so the buttons, size and title are in place when the window
     * first appears.
     */
    public void start() {
        init();
        setVisible(true);
    }

    private void init() {
        BasicTextButton yesNoDialogButton = new BasicTextButton("Yes_No_Dialog");
        yesNoDialogButton.addActionListener(
                new DialogButtonListener(ConfirmDialogButtonsOptions.YES_NO_BUTTONS));
        BasicTextButton yesNoCancelDialogButton = new BasicTextButton("Yes_No_Cancel_Dialog");
        yesNoCancelDialogButton.addActionListener(
                new DialogButtonListener(ConfirmDialogButtonsOptions.YES_NO_CANCEL_BUTTONS));
        BasicTextButton htmlDialogButton = new BasicTextButton("c HTML");
        htmlDialogButton.addActionListener(new HTMLDialogButtonListener());
        Container contentPane = getContentPane();
        // Three rows by one column gives each of the three buttons a full-width row, in the order
        // they are added below.
        contentPane.setLayout(new GridLayout(3, 1));
        contentPane.add(yesNoDialogButton);
        contentPane.add(yesNoCancelDialogButton);
        contentPane.add(htmlDialogButton);
        // Closing this frame ends the whole program, since it is the only top-level window main
        // creates.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setSize(150, 100);
        setTitle("Тест ConfirmDialog");
        setLocation(300, 200);
    }

    public static void main(String[] arg) {
        TestConfirmDialog tester = new TestConfirmDialog();
        tester.start();
    }


    //обработчик нажатия на кнопку с текстовым представлением диалога
    class DialogButtonListener implements ActionListener {

        /**
         * Set once in the constructor and passed to every dialog this listener opens, so each
         * button keeps its own set.
         */
        private ConfirmDialogButtonsOptions buttonSet;

        public DialogButtonListener(ConfirmDialogButtonsOptions buttonSet) {
            this.buttonSet = buttonSet;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // TestConfirmDialog.this names the enclosing frame, which is given as the dialog's
            // owner.
            ConfirmDialogOptions result = ConfirmDialog.showDialog(TestConfirmDialog.this,
                    "Подтверждение удаления приложения",
                    "Вы действительно желаете удалить приложение 'ПРИЛОЖЕНИЕ' ?" +
                    "\n\nВнимание! Перед удалением приложение рекомендуется остановить.", buttonSet,
                    ConfirmDialogOptions.CANCEL_OPTION);
            // Printing the returned option lets each choice made in the dialog be checked in the
            // console.
            System.out.println(result);
        }
    }


    /**
     * Shows the same question wrapped in HTML with a red span and a bold application name, to
     * check how the dialog renders markup; the button set is fixed to yes/no/cancel.
     */
    class HTMLDialogButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            ConfirmDialogOptions result = ConfirmDialog.showDialog(TestConfirmDialog.this,
                    "Подтверждение удаления приложения",
                    "<HTML><span color=red>Вы действительно желаете удалить приложение <b>'ПРИЛОЖЕНИЕ'</b> ?" +
                    "\n\nВнимание! Перед удалением приложение рекомендуется остановить.</span></HTML>", ConfirmDialogButtonsOptions.YES_NO_CANCEL_BUTTONS,
                    ConfirmDialogOptions.CANCEL_OPTION);
            System.out.println(result);
        }
    }


}
