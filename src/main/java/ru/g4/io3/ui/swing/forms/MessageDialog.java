package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;

/**
 * MessageDialog is a modal dialog form designed to show informative messages without any user editable fields
 */
public class MessageDialog extends BasicDialog {
    private static final long serialVersionUID = 8471857697834381253L;
    
    /**
     * Resolved once when the class loads, so a change of locale afterwards does not alter the
     * fallback title of dialogs created later.
     */
    private static final String DEFAULT_TITLE = ResourceBundleHandler.getString("Message");
    
    public MessageDialog(Frame owner) {
        super(owner, true);
    }
    
    public MessageDialog(Dialog owner) {
        super(owner, true);
    }

    /**
     * Shows a message dialog owned by the given dialog
     */
    public static void showForm(Dialog owner, MessageDialogOptions currentPriority, String title, String shortMessage, String detailedMessage) {
        MessageDialog dialog = new MessageDialog(owner);
        dialog.initDialog(currentPriority, title, shortMessage, detailedMessage);
        dialog.showForm();
    }

    /**
     * Shows a message dialog owned by the given frame
     */
    public static void showForm(Frame owner, MessageDialogOptions currentPriority, String title, String shortMessage, String detailedMessage) {
        MessageDialog dialog = new MessageDialog(owner);
        dialog.initDialog(currentPriority, title, shortMessage, detailedMessage);
        dialog.showForm();
    }
    
    /**
     * Shows a message dialog owned by the top level window of the given component
     */
    public static void showForm(JComponent owner, MessageDialogOptions currentPriority, String title, String shortMessage, String detailedMessage) {
        // A null owner throws NullPointerException here; a component not yet in a window gives a
        // null top level, which falls through to the ownerless branch.
        Container topLevel = owner.getTopLevelAncestor();   
                
        if (topLevel instanceof Frame) {
            showForm((Frame) topLevel, currentPriority, title, shortMessage, detailedMessage);
        }
        else 
            if (topLevel instanceof Dialog) {
                showForm((Dialog) topLevel, currentPriority, title, shortMessage, detailedMessage);
            }
        else {
            // The cast to Frame picks the Frame overload, since a bare null would match both the
            // Frame and Dialog overloads and not compile.
            showForm((Frame) null, currentPriority, title, shortMessage, detailedMessage);
        }
    }

    /**
     * Shows a message dialog without a detailed message, owned by the given dialog
     */
    public static void showForm(Dialog owner, MessageDialogOptions currentPriority, String title, String shortMessage) {
        MessageDialog dialog = new MessageDialog(owner);
        dialog.initDialog(currentPriority, title, shortMessage, null);
        dialog.showForm();
    }

    /**
     * Shows a message dialog without a detailed message, owned by the given frame
     */
    public static void showForm(Frame owner, MessageDialogOptions currentPriority, String title, String shortMessage) {
        MessageDialog dialog = new MessageDialog(owner);
        dialog.initDialog(currentPriority, title, shortMessage, null);
        dialog.showForm();
    }
    
    /**
     * Shows a message dialog without a detailed message, owned by the top level window of the given component
     */
    public static void showForm(JComponent owner, MessageDialogOptions currentPriority, String title, String shortMessage) {
        Container topLevel = owner.getTopLevelAncestor();   
                
        if (topLevel instanceof Frame) {
            showForm((Frame) topLevel, currentPriority, title, shortMessage, null);
        }
        else 
            if (topLevel instanceof Dialog) {
                showForm((Dialog) topLevel, currentPriority, title, shortMessage, null);
            }
        else {
            // The Frame cast chooses between the otherwise ambiguous overloads; the dialog then
            // has no owner and is centred on the screen.
            showForm((Frame) null, currentPriority, title, shortMessage, null);
        }
    }
    
    /**
     * Sets form visible
     */
    protected void showForm() {
        // The dialog is modal, so this call blocks until the dialog is closed.
        setVisible(true);
    }
    
    /**
     * Initializes the dialog: creates the message panel, sets the title, size, position and focus traversal policy
     */
    protected void initDialog(MessageDialogOptions currentPriority, String title, String shortMessage, String detailedMessage) {
        JPanel mainPanel = new MessagePanel(currentPriority, shortMessage, detailedMessage);
        
        if (title != null) 
            this.setTitle(title);
        else
            this.setTitle(DEFAULT_TITLE);
        
        setContentPane(mainPanel);
        
        // Packing first lays the content out so the preferred size read below reflects the real
        // message text.
        pack();
        // set the form size and position here
        int width = mainPanel.getPreferredSize().width + 50;
        // Width is the panel's preferred width plus 50 pixels, never below 200; a 120-pixel panel
        // gives 200, a 300-pixel panel gives 350.
        if (width < 200) {
            width = 200;
        }
        // Height adds 30 pixels to the preferred height with no minimum, leaving room for the
        // window decorations.
        int height = mainPanel.getPreferredSize().height + 30;
        this.setSize(width,height);
        
        this.setLocationRelativeTo(this.getParent());
        
        // Message dialogs are sized from their content each time, so a remembered size or position
        // must not override it.
        setSaveSizeAndLocation(false);
        
        // Form focus traversal policy
        List<Component> components = new ArrayList<Component>(1);
        components.add(mainPanel);
        this.setFormFocusTraversalPolicy(components);       
    }

}
