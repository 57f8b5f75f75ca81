/*
 * A standalone Swing frame for trying out message windows by hand. Two editable text areas hold a
 * short text, prefilled with HTML, and a longer multi-line text. Two buttons pass the current
 * contents to FullMessageDialog.showForm and MessageFrame.showForm. Each click reads the areas
 * again, so edits made in the window go into the next message. An empty long text is passed as
 * null rather than as an empty string.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.forms.FullMessageDialog;
import ru.g4.io3.ui.swing.forms.MessageFrame;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;

public class TestFullMessageDialog extends JFrame {

    private BasicTextArea shortField;
    private BasicTextArea fullField;

    public static void main(String[] args) {
        TestFullMessageDialog test = new TestFullMessageDialog();
        test.setVisible(true);
    }

    public TestFullMessageDialog() throws HeadlessException {
        initForm();
    }

    private void initForm() {
        shortField = new BasicTextArea("<HTML><p>qwerty<p> fgwefewvgr<br><br><p> fgrevgevfgqhedg<p>qwerty<p> fgwefewvgr<br><br><p> fgrevgevfgqhedg</p></HTML>");
        fullField = new BasicTextArea("qwertyu\nasdfghjk" + "\n" + "cvXZMCBvZNC" + "\n" + "chrijehug" + "\n");
        final JButton button = new JButton("Show Dialog");
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The long text comes before the short text in this call, while
                // MessageFrame.showForm below takes the short text first. The button itself is
                // passed as the first argument.
                FullMessageDialog.showForm(button, MessageDialogOptions.WARNING_MESSAGE,
                        "Сообщение",
                        "".equals(fullField.getText()) ? null : fullField.getText(),
                        shortField.getText());
            }
        });
        
        final JButton showFrameButton = new JButton("Show Frame");
        showFrameButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MessageFrame.showForm(
                        MessageDialogOptions.WARNING_MESSAGE,
                        "Сообщение",shortField.getText(),
                        "".equals(fullField.getText()) ? null : fullField.getText());
            }
        });

        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());

        // One constraints object is reused for every add. GridBagLayout copies the constraints on
        // each add, so changing gridy between adds puts each component in its own row: labels in
        // rows 0 and 2, text areas in 1 and 3, buttons in 4 and 5.
        GridBagConstraints c = new GridBagConstraints();
        c.weightx = 1;
        c.fill = GridBagConstraints.BOTH;

        c.gridy = 0;
        contentPane.add(new BasicLabel("Короткое сообщение"), c);

        c.gridy = 2;
        contentPane.add(new BasicLabel("Длинное сообщение"), c);

        c.gridy = 4;
        contentPane.add(button, c);
        
        c.gridy = 5;
        contentPane.add(showFrameButton, c);

        // weighty is set only after the labels and buttons are added, so only the two scrolled
        // text areas in rows 1 and 3 take extra vertical space when the frame grows.
        c.weighty = 1;
        c.gridy = 1;
        contentPane.add(new JScrollPane(shortField), c);

        c.gridy = 3;
        contentPane.add(new JScrollPane(fullField), c);


        setSize(300, 200);
        setLocation(300, 300);
        setTitle(getClass().getName());
        // Closing this frame ends the whole JVM, including any dialog or message frame still open.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
