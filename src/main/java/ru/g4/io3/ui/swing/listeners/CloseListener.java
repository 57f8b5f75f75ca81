/*
 * Action listener that disposes the window containing the event's source, whether a JDialog or a
 * JFrame. The source must be a JComponent for the cast; any other top-level ancestor, or none, is
 * left alone.
 */
package ru.g4.io3.ui.swing.listeners;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CloseListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        Container topComponent = ((JComponent) e.getSource()).getTopLevelAncestor();
        if (topComponent instanceof JDialog) {
            ((JDialog) topComponent).dispose();
        } else if (topComponent instanceof JFrame) {
            ((JFrame) topComponent).dispose();
        }
    }
}
