/*
 * A test form with open and save buttons in a flow layout; only the open button has a listener. It
 * starts a file chooser in the directory DefaultDirStorage gives for this form, and on approval
 * passes the chosen file back to DefaultDirStorage.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import ru.g4.io3.ui.swing.components.buttons.OpenButton;
import ru.g4.io3.ui.swing.components.buttons.SaveButton;
import ru.g4.io3.ui.swing.forms.MainFormPattern;
import ru.g4.io3.ui.swing.optional.DefaultDirStorage;

public class TestDefaultDirStorage extends MainFormPattern {
    public static void main(String[] args) {
        TestDefaultDirStorage tester = new TestDefaultDirStorage();
        // The buttons are added by initForm rather than the constructor, so it must run before the
        // form is shown.
        tester.initForm();
        tester.setVisible(true);
    }

    private void initForm() {
        OpenButton openButton = new OpenButton();
        openButton.addActionListener(new OpenButtonListener());
        SaveButton saveButton = new SaveButton();
        this.setLayout(new FlowLayout());
        this.add(openButton);
        this.add(saveButton);
    }

    private class OpenButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setCurrentDirectory(DefaultDirStorage.getDefaultDir(TestDefaultDirStorage.this));
            int result = fileChooser.showOpenDialog(TestDefaultDirStorage.this);
            File selectedFile = fileChooser.getSelectedFile();
            // Storing happens only on approval with a selected file; cancelling leaves the stored
            // directory unchanged.
            if (result == JFileChooser.APPROVE_OPTION && selectedFile != null)
                DefaultDirStorage.saveDefaultDir(TestDefaultDirStorage.this, selectedFile);
        }
    }
}
