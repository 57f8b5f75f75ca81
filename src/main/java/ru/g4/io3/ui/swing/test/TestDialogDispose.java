/*
 * A frame with one button; each press builds a new TestDialog owned by the frame and shows it. The
 * dialog holds a label and a CloseButton. The frame exits the application when closed.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.forms.BasicDialog;

public class TestDialogDispose extends JFrame {
    public static void main(String[] args) {
        new TestDialogDispose().setVisible(true);
    }

    public TestDialogDispose() throws HeadlessException {
        init();
    }

    private void init() {
        JButton opnDialogButton = new JButton("Открыть диалог");
        opnDialogButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A fresh dialog is created on every click; none is kept or reused.
                new TestDialog(TestDialogDispose.this).setVisible(true);
            }
        });

        Container contentPane = getContentPane();
        contentPane.setLayout(new FlowLayout());
        contentPane.add(opnDialogButton);
        setSize(400, 400);
        // A null argument centres the frame on the screen.
        setLocationRelativeTo(null);
        setTitle(getClass().getSimpleName());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    /**
     * Static nested class, so it holds no hidden reference to the outer frame; its owner comes
     * only through the constructor argument.
     */
    private static class TestDialog extends BasicDialog {
        public TestDialog(JFrame parent) {
            super(parent, true);
            Container contentPane = getContentPane();
            contentPane.setLayout(new FlowLayout());
            contentPane.add(new JLabel("Test"));
            contentPane.add(new CloseButton());
            setSize(250, 250);
            // For a window the parent is its owner, so the dialog is centred over the frame passed
            // in.
            setLocationRelativeTo(getParent());
            setTitle("Dialog");
        }
    }
}
