package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicPasswordField;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.components.buttons.OKButton;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;

/**
 * PasswordDialog is modal dialog to ask user for password 
 */
public class PasswordDialog extends BasicDialog {
    private static final long serialVersionUID = -4714093637046914948L;
    
    private static final String DEFAULT_TITLE = ResourceBundleHandler.getString("PasswordDialog_EnterPassword");
     
    private String title;
    private BasicPasswordField passwordField;
    private String enteredPassword;
    
    /**
     * Constructs new instance of password dialog and sets it owner to the dialog parameter provided
     */
    public PasswordDialog(Dialog owner) {
        super(owner, true);
        init();
    }
    
    /**
     * Constructs new instance of password dialog and sets it owner to the frame parameter provided
     */
    public PasswordDialog(Frame owner) {
        super(owner, true);
        init();
    }

    /**
     * Constructs new instance of password dialog and sets it owner to the frame parameter provided and sets dialogs title to the value that has come as a parameter
     */
    public PasswordDialog(Frame owner, String title) {
        super(owner, true);
        this.title = title;
        init();
    }
    
    /**
     * Constructs new instance of password dialog and sets it owner to the dialog parameter provided and sets dialogs title to the value that has come as a parameter
     */
    public PasswordDialog(Dialog owner, String title) {
        super(owner, true);
        this.title = title;
        init();
    }

    /**
     * Shows form for entering a password and returns the result
     */
    public static String showPasswordDialog(Frame owner) {
        PasswordDialog dialog = new PasswordDialog(owner);
        return dialog.showPasswordDialog();
    }
    
    /**
     * Shows form for entering a password and returns the result
     */
    public static String showPasswordDialog(Dialog owner) {
        PasswordDialog dialog = new PasswordDialog(owner);
        return dialog.showPasswordDialog();
    }
    
    /**
     * Shows form for entering a password and returns the result
     */
    public static String showPasswordDialog(JComponent component) {
        Container topLevelAncestor = component.getTopLevelAncestor();
        
        PasswordDialog dialog;
        if (topLevelAncestor instanceof JFrame)
            dialog = new PasswordDialog((JFrame) topLevelAncestor); 
        else 
            if (topLevelAncestor instanceof JDialog) 
                dialog = new PasswordDialog((JDialog) topLevelAncestor);
            else 
                dialog = new PasswordDialog((JFrame) null);
        
        return dialog.showPasswordDialog();
    }
    
    /**
     * Shows form for entering a password and returns the result
     */
    public static String showPasswordDialog(Frame owner, String title) {
        PasswordDialog dialog = new PasswordDialog(owner, title);
        return dialog.showPasswordDialog();
    }
    
    /**
     * Shows form for entering a password and returns the result
     */
    public static String showPasswordDialog(Dialog owner, String title) {
        PasswordDialog dialog = new PasswordDialog(owner, title);
        return dialog.showPasswordDialog();
    }
    
    /**
     * Shows form for entering a password and returns the result
     */
    public static String showPasswordDialog(JComponent component, String title) {
        Container topLevelAncestor = component.getTopLevelAncestor();
        
        PasswordDialog dialog;
        if (topLevelAncestor instanceof Frame)
            dialog = new PasswordDialog((Frame) topLevelAncestor, title); 
        else 
            if (topLevelAncestor instanceof Dialog) 
                dialog = new PasswordDialog((Dialog) topLevelAncestor, title);
            else 
                dialog = new PasswordDialog((Frame) null, title);
        
        return dialog.showPasswordDialog();
    }
    
    /**
     * Shows form for entering a password and returns the result. Afterwards the entered password can also be retrieved via a call to {@link PasswordDialog#getEnteredPassword()}
     */
    public String showPasswordDialog() {
        // Blocks until the modal dialog is closed; the result is null unless OK was pressed.
        setVisible(true);
        return getEnteredPassword();
    }
    
    /**
     * If password has been entered, i.e. OK button has been pressed and no cancel has occured, returns the password that has been entered  
     * @return Password that has been entered by user or null if nothing has been entered
     */
    public String getEnteredPassword() {
        return enteredPassword;
    }
    
    /**
     * Initializes password dialog components
     */
    private void init() {
        passwordField = new BasicPasswordField();
        
        // init runs after the titled constructors set the field, so only a missing title falls
        // back to the default text.
        if (title == null) 
            title = DEFAULT_TITLE;
        BasicLabel titleLabel = new BasicLabel(title);
        
        OKButton okButton = new OKButton();
        okButton.addActionListener(new OKAction());
        
        CloseButton cancelButton = new CloseButton();
        cancelButton.setText(ResourceBundleHandler.getString("Button_Cancel"));
        // Makes the OK button match the cancel button's size, so the cancel text must be set
        // before this.
        okButton.setButtonSize(cancelButton.getPreferredSize());    
        
        // Enter in the password field is routed to the OK button so the password can be confirmed
        // from the keyboard.
        passwordField.addKeyListener(new EnterKeyOnComponentListener(okButton));
        
        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        
        c.insets = DefaultInsets.INPUT_INSETS;
        c.fill = GridBagConstraints.HORIZONTAL;
        // REMAINDER puts the label and the password field each on their own full-width row; the
        // buttons then sit on row 2.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1;
        c.weighty = 1;
        c.anchor = GridBagConstraints.SOUTHWEST;
        contentPane.add(titleLabel, c);
        c.anchor = GridBagConstraints.NORTHWEST;
        contentPane.add(passwordField, c);
        
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        c.gridy = 2;
        c.gridx = 0;
        c.weighty = 0;
        c.anchor = GridBagConstraints.SOUTHEAST;
        contentPane.add(okButton, c);
        c.gridx = 1;
        c.weightx = 0;
        contentPane.add(cancelButton, c);
        
        // The dialog always opens at the fixed 300 by 150 size rather than one remembered from
        // earlier.
        setSaveSizeAndLocation(false);
        this.setTitle(title);
        this.setSize(300, 150);
        this.setLocationRelativeTo(this.getParent());
        
        // Form focus traversal policy
        List<Component> components = new ArrayList<Component>();
        components.add(passwordField);
        components.add(okButton);
        components.add(cancelButton);
        
        this.setFormFocusTraversalPolicy(components);
    }    

    /**
     * Action assigned to the OK button. Saves the user-entered password to {@link PasswordDialog#enteredPassword} field of this class and disposes the dialog 
     */
    private class OKAction extends AbstractAction {
        private static final long serialVersionUID = -7996079428388028439L;

        /**
         * Gets called whenever OKButton has been pressed
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Only the OK path sets the field; closing or cancelling leaves it null, which callers
            // treat as no input.
            enteredPassword = passwordField.getPasswordText();
            
            dispose();
        }
    }
}
