/*
 * Shows a check box and a button. The button switches the check box between custom run and stop
 * icons and having no icons at all.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;

import ru.g4.io3.ui.swing.components.basic.BasicCheckBox;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class TestCheckBoxIcons extends JFrame {
    /**
     * Kept as a field so the button's listener can read and change its icons.
     */
    private BasicCheckBox checkBox;

    public static void main(String[] args) {
        TestCheckBoxIcons tester = new TestCheckBoxIcons();
        tester.init();
        tester.setVisible(true);
    }
    
    private void init(){
        checkBox = new BasicCheckBox("тест");
        
        BasicTextButton button = new BasicTextButton("Поменять иконки");
        button.addActionListener(new ButtonListener());
        
        JLabel checkBoxDefaultIcon = new JLabel(UIManager.getIcon("CheckBox.icon"));
        checkBoxDefaultIcon.setText("defaultIcon");
        
        Container contentPane = getContentPane();
        contentPane.setLayout(new FlowLayout());
        contentPane.add(checkBox);
        contentPane.add(button);
        // Sized to its contents, so the check box and the button show.
        pack();
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }
    /**
     * The current icon decides which way to switch. With no icon, a click sets the run icon for
     * the unselected state and the stop icon for the selected state. The next click sets both to
     * null, so the look and feel draws its default box again.
     */
    private class ButtonListener implements ActionListener{
        @Override
        public void actionPerformed(ActionEvent e) {
            if (checkBox.getIcon() == null){
                checkBox.setIcon(ResourceDescriptor.getIcon(ResourceDescriptor.RUN_ICON_SMALL));
                checkBox.setSelectedIcon(ResourceDescriptor.getIcon(ResourceDescriptor.STOP_ICON_SMALL));
            }
            else {
                checkBox.setIcon(null);
                checkBox.setSelectedIcon(null);
            }
        }
    }
}
