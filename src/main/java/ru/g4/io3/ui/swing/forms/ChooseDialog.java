/*
 * Shows a dialog with an HTML message and one button per option, and returns the index of the
 * button pressed. The static showDialog overloads create the dialog for a Frame or Dialog owner,
 * run init to build buttons and layout, and then call the private showDialog. That method makes
 * the dialog visible and then reads userOption. Each button carries its index as its action
 * command, and one shared listener parses that index into userOption and disposes the dialog.
 * Because userOption starts at CLOSED_OPTION, closing the window without pressing a button yields
 * -1.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicEditorPane;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;

/**
 * Dialog for choosing one of the given options.<br>
 * The proposed usage<br>
 * int answer = ChooseDialog.showDialog(this, "Question", "Message", options, 0);<br>
 * The result is the index of the chosen option in the options array or
 * {@link #CLOSED_OPTION}.
 *
 */
public class ChooseDialog extends BasicDialog {
    /**
     * Returned when the user closed the dialog without choosing an option.
     */
    public static final int CLOSED_OPTION = -1;
    /**
     * This value is changed only by OptionButtonListener, and only when the action command parses
     * as an integer.
     */
    private int userOption = CLOSED_OPTION;

    /**
     * Shows the dialog and waits for the user's choice.
     *
     * @param parent  Parent frame.
     * @param title   Message form title.
     * @param message Form message.
     * @param options Possible answers
     * @param defaultOption Default option
     * @return integer number of the chosen option or {@link #CLOSED_OPTION} if the
     *         user pressed cross on the message form
     */
    public static int showDialog(Frame parent, String title, String message, Object[] options, int defaultOption) {
        ChooseDialog dialog = new ChooseDialog(parent);
        dialog.init(title, message, options, defaultOption);
        return dialog.showDialog();
    }

    public static int showDialog(Dialog parent, String title, String message, Object[] options, int defaultOption) {
        ChooseDialog dialog = new ChooseDialog(parent);
        dialog.init(title, message, options, defaultOption);
        return dialog.showDialog();
    }

    public static int showDialog(JComponent parent, String title, String message, Object[] options, int defaultOption) {
        // The component's top-level ancestor becomes the owner when it is a Frame or a Dialog. A
        // null parent, or any other kind of ancestor, falls through to a null Frame owner.
        Container topLevel = null;
        if (parent != null)
            topLevel = parent.getTopLevelAncestor();
        if (topLevel instanceof Frame)
            return showDialog((Frame) topLevel, title, message, options, defaultOption);
        else
            if (topLevel instanceof Dialog)
                return showDialog((Dialog) topLevel, title, message,options, defaultOption);
        else // Possible a detached window.
            return showDialog((Frame) null, title, message, options, defaultOption);
    }

    public ChooseDialog(Dialog owner) {
        super(owner, true);
    }

    public ChooseDialog(Frame owner) {
        super(owner, true);
    }

    /**
     * Shows the dialog and waits for the user's choice.
     * @return integer number of the user choice
     */
    private int showDialog() {
        setVisible(true);
        return this.userOption;
    }

    private void init(String title, String message, Object[] options, int defaultOption) {
        List<BasicTextButton> buttons = new ArrayList<BasicTextButton>();
        OptionButtonListener actionListener = new OptionButtonListener();
        Dimension maxButtonSize = null;
        // Each option's toString becomes its button label, so options must not contain null. The
        // index becomes the action command, so the third option gets "2".
        for (int i = 0; i < options.length; i++) {
            Object option = options[i];
            BasicTextButton button = new BasicTextButton(option.toString());
            button.setActionCommand(Integer.toString(i));

            button.addActionListener(actionListener);
            buttons.add(button);

            Dimension buttonSize = button.getPreferredSize();
            // The entire preferred Dimension of the widest button is kept, height included. With
            // widths 60, 85 and 70, every button ends up with the 85-wide size.
            if (maxButtonSize == null || maxButtonSize.width < buttonSize.width)
                maxButtonSize = buttonSize;
        }
        // Preferred, minimum and maximum sizes are all set to the same value, so the BoxLayout
        // cannot stretch or shrink any button, and all buttons stay equal.
        for (BasicTextButton button : buttons) {
            button.setPreferredSize(maxButtonSize);
            button.setMinimumSize(maxButtonSize);
            button.setMaximumSize(maxButtonSize);
        }
        BasicEditorPane messageArea = new BasicEditorPane();
        messageArea.setContentType("text/html");
        messageArea.setHtmlText(message);
        messageArea.setEditable(false);
        messageArea.setBorder(null);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        // Glue at both ends centres the row. A 10-pixel strut before the first button and after
        // each button gives equal 10-pixel gaps.
        buttonsPanel.add(Box.createGlue());
        buttonsPanel.add(Box.createHorizontalStrut(10));

        for (JButton button : buttons) {
            buttonsPanel.add(button);
            buttonsPanel.add(Box.createHorizontalStrut(10));
        }
        buttonsPanel.add(Box.createHorizontalGlue());

        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(10, 0, 10, 0);
        c.gridwidth = GridBagConstraints.REMAINDER;
        contentPane.add(messageArea, c);

        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.SOUTH;
        // With weighty 1 and anchor SOUTH, the button panel takes all spare height and stays at
        // the bottom, while the message keeps its preferred size at the top.
        c.weighty = 1;
        c.insets = new Insets(5, 0, 5, 0);
        contentPane.add(buttonsPanel, c);

        setTitle(title);

        // A default index outside the options falls back to the first button. For example, 5 with
        // three options becomes 0.
        if (defaultOption < 0 || defaultOption >= options.length)
            defaultOption = 0;
        setFormFocusTraversalPolicy(buttons, defaultOption);

        // pack computes the preferred size, and only the width is then raised to a 200-pixel
        // minimum. A preferred size of 150x120 becomes 200x120.
        pack();
        Dimension preferredSize = getPreferredSize();
        int width = preferredSize.width;

        if (width < 200)
            width = 200;
        int height = preferredSize.height;
        setSize(width, height);
        // The dialog is centred on its owner. With a null owner, Swing centres it on the screen.
        setLocationRelativeTo(getParent());

        setSaveSizeAndLocation(false);
    }

    private class OptionButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            String command = e.getActionCommand();
            try {
                // Action commands are always index strings set in init. If parsing fails anyway,
                // userOption stays unchanged, an error naming the command and its source is shown,
                // and the dialog stays open.
                userOption = Integer.parseInt(command);
                dispose();
            } catch (NumberFormatException ex) {
                MessageDialog.showForm(ChooseDialog.this, MessageDialogOptions.ERROR_MESSAGE,
                        ResourceBundleHandler.getString("Message_Error"), MessageFormat.format(
                    ResourceBundleHandler
                                .getString("ChooseDialog_ErrorInMethod"),
                            e.getActionCommand(), e.getSource()));
            }
        }
    }
}
