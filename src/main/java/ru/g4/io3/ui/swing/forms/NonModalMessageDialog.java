/*
 * Shows a FullMessageDialog with modality turned off, so it does not block input to other windows
 * while open. Each static showForm creates the dialog for a JFrame or JDialog owner, passes the
 * texts through setProperties and makes the dialog visible.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;

/**
 * NonModalMessageDialog is a non-modal dialog window type which can be used to display information messages
 */
public class NonModalMessageDialog extends FullMessageDialog {
    public NonModalMessageDialog(JFrame owner) {
        super(owner);
        // Modality is switched off after the superclass constructor has run, so this setting
        // overrides whatever FullMessageDialog sets up.
        setModal(false);
    }

    public NonModalMessageDialog(JDialog owner) {
        super(owner);
        setModal(false);
    }
    
    public static void showForm(JDialog owner, MessageDialogOptions currentPriority, String title, String fullMessage, String shortMessage) {
        NonModalMessageDialog dialog = new NonModalMessageDialog(owner);
        // Arguments reach setProperties in the order full message, then short message, matching
        // this method's own parameter order.
        dialog.setProperties(currentPriority, title, fullMessage, shortMessage);
        dialog.showForm();
    }
    
    public static void showForm(JFrame owner, MessageDialogOptions currentPriority, String title, String fullMessage, String shortMessage) {
        NonModalMessageDialog dialog = new NonModalMessageDialog(owner);
        dialog.setProperties(currentPriority, title, fullMessage, shortMessage);
        dialog.showForm();
    }
    
    public static void showForm(JComponent owner, MessageDialogOptions currentPriority, String title, String fullMessage, String shortMessage) {
        Container topLevel = owner.getTopLevelAncestor();   
        
        // Only JFrame and JDialog ancestors are handled; for any other ancestor, or none, no
        // dialog is created or shown.
        if (topLevel instanceof JFrame) {
            showForm((JFrame) topLevel, currentPriority, title, fullMessage, shortMessage);
        }
        else
            if (topLevel instanceof JDialog) {
                showForm((JDialog) topLevel, currentPriority, title, fullMessage, shortMessage);
            }    
    }
}
