/*
 * Builds a message panel: a priority icon beside an HTML brief message, a button row with a close
 * button and, when a detailed message is given, a detail button plus a hidden scrollable HTML area
 * beneath. The constructor stores its inputs and calls init, which creates the components, hands
 * them to arrangeComponents for GridBag placement and sets up a focus order with the panel as
 * focus cycle root. Pressing the detail button runs detailPressed, which shows or hides the detail
 * area and grows or shrinks the enclosing top-level window by fullHeight pixels. When the panel
 * itself gains focus, it forwards focus to the first component of its policy.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicEditorPane;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.optional.FormFocusTraversalPolicy;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * MessagePanel is a panel designed to show informative messages without any user editable fields 
 */
public class MessagePanel extends JPanel implements FocusListener {
    /**
     * Captions for the toggle button, swapped by detailPressed; the hide caption carries trailing
     * spaces after its arrows.
     */
    private static final String SHOW_DETAILED_TEXT = ResourceBundleHandler.getString("Button_Detail")+"  >>>";
    private static final String HIDE_DETAILED_TEXT = ResourceBundleHandler.getString("Button_Hide")+"  <<<  ";
    
    /**
     * Stays INFO_MESSAGE when the constructor receives a null priority.
     */
    private MessageDialogOptions currentPriority = MessageDialogOptions.INFO_MESSAGE;
    private String detailedMessage;
    private String briefMessage;
    private BasicTextButton detailButton;
    
    /**
     * Window height to restore on collapse; the initial 115 is replaced by the actual window
     * height each time the details are expanded.
     */
    private int height = 115; 
    /**
     * Pixels added to the window height on expand: a 150-pixel window grows to 325 and later
     * returns to 150.
     */
    private int fullHeight = 175;
    private Component detailedMessageComponent;
    
    public MessagePanel(MessageDialogOptions currentPriority, String briefMessage, String detailedMessage) {
        if (currentPriority != null)
            this.currentPriority = currentPriority;

        this.detailedMessage = detailedMessage;
        this.briefMessage = briefMessage;
        
        init();
    }
    
    protected void init() {
        // This BorderLayout is replaced by a GridBagLayout in arrangeComponents before anything is
        // added.
        this.setLayout(new BorderLayout());
        
        BasicLabel priorityIconLabel = new BasicLabel();
        priorityIconLabel.setIcon(getPriorityIcon());
        
        BasicEditorPane briefMessageArea = new BasicEditorPane();
		briefMessageArea.setContentType("text/html");
		briefMessageArea.setHtmlText(briefMessage);
        briefMessageArea.setEditable(false);
                
        CloseButton closeButton = new CloseButton();
                
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS ));
        
        buttonsPanel.add(Box.createHorizontalGlue());        
        buttonsPanel.add(closeButton);
        
        // Only a null detailed message leaves out the toggle; an empty string still produces the
        // button and an empty area.
        if (detailedMessage!=null) {
            detailButton = new BasicTextButton(SHOW_DETAILED_TEXT);
            detailButton.addActionListener(new DetailButtonListener());
        
            buttonsPanel.add(Box.createHorizontalStrut(10));
            buttonsPanel.add(detailButton);
            
            BasicEditorPane detailedMessageArea = new BasicEditorPane();
    		detailedMessageArea.setContentType("text/html");
    		detailedMessageArea.setHtmlText(detailedMessage);
            detailedMessageArea.setEditable(false);
            // Placing the caret at 0 makes the scroll pane open at the start of the text.
            detailedMessageArea.setCaretPosition(0);
            
            // Kept in a field because arrangeComponents places it and detailPressed toggles it; it
            // stays null when there are no details.
            detailedMessageComponent = new JScrollPane(detailedMessageArea);
        }
        
        // Must follow the block above, because arrangeComponents reads detailedMessageComponent to
        // decide whether to add the third row.
        arrangeComponents(priorityIconLabel, briefMessageArea, buttonsPanel);
        
        // Form focus traversal policy
        List<Component> components = new ArrayList<Component>();
        components.add(closeButton);
        components.add(detailButton);
        
        this.setFocusCycleRoot(true);
        this.setFocusTraversalKeysEnabled(true);
        FormFocusTraversalPolicy focusTraversalPolicy = new FormFocusTraversalPolicy(components);
        this.setFocusTraversalPolicy( focusTraversalPolicy );
        
        // The panel listens to its own focus so that focusGained can pass focus on to the first
        // component its policy reports.
        this.addFocusListener(this);
        
        this.validate();        
    }
    
    private void arrangeComponents(BasicLabel priorityIconLabel, BasicEditorPane briefMessageArea, JPanel buttonsPanel) {
        this.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        
        c.insets = DefaultInsets.INPUT_INSETS;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTH;        
        
        c.weightx = 0;
        c.gridx = 0;
        // Row 0 holds the icon in column 0 with no horizontal weight and the brief message in
        // column 1, which takes all extra width and fills both ways.
        c.gridy = 0;
        this.add(priorityIconLabel, c);
        
        c.anchor = GridBagConstraints.CENTER;
        c.gridx = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.BOTH;
        this.add(briefMessageArea, c);
        
        c.gridy = 1;
        c.gridx = 0;
        c.gridwidth = 2;
        // The buttons span both columns. Their tiny weighty against 100 for the detail row sends
        // almost all extra height to the details when they are shown; GridBagLayout skips hidden
        // components, so otherwise this row is the only weighted one and takes the slack, and
        // SOUTH keeps the buttons at the bottom.
        c.weighty = 0.0001;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.SOUTH;
        this.add(buttonsPanel, c);
        
        if (detailedMessageComponent != null) {
            c.gridy = 2;
            c.weighty = 100;
            c.fill = GridBagConstraints.BOTH;
            this.add(detailedMessageComponent, c);
            
            // The details start hidden, and detailPressed reveals them.
            detailedMessageComponent.setVisible(false);
        }
    }
    
    /**
     * Returns object of ImageIcon class to be used as the icon, that describes current dialogs priority
     */
    private ImageIcon getPriorityIcon() {
        // Stays an empty icon if the priority matches none of the three values checked below.
        ImageIcon icon = new ImageIcon();
        
        if(currentPriority == MessageDialogOptions.ERROR_MESSAGE) 
            icon = ResourceDescriptor.getIcon(ResourceDescriptor.Message_Error_Icon);
        else  
            if(currentPriority == MessageDialogOptions.WARNING_MESSAGE) 
            icon = ResourceDescriptor.getIcon(ResourceDescriptor.Message_Warning_Icon);
        else
            if(currentPriority == MessageDialogOptions.INFO_MESSAGE) 
            icon = ResourceDescriptor.getIcon(ResourceDescriptor.Message_Info_Icon);
                
        return icon;
    }
    
    /**
     * Internal class to support the show/hide of detailed message 
     */
    class DetailButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            detailPressed();
        }        
    }
    
    /**
     * Gets called whenever user presses the 'detail' button
     */
    private void detailPressed() {
        // The width is kept and only the window height changes. On expand, the current window
        // height is saved first, so a window the user resized returns to that size on collapse.
        int width = getTopLevelAncestor().getWidth();
        if (!detailedMessageComponent.isVisible()) {
            
            height = getTopLevelAncestor().getHeight();            
            
            detailedMessageComponent.setVisible(true);
            getTopLevelAncestor().setSize(width, height+fullHeight);
            
            // The button's current size is captured before the caption changes and pinned as its
            // preferred size, so the different hide caption does not resize the button.
            Dimension dimension = detailButton.getSize();
            detailButton.setText(HIDE_DETAILED_TEXT);
            detailButton.setPreferredSize(dimension);
            
            // The whole window is revalidated because both its size and the set of visible rows
            // changed.
            getTopLevelAncestor().invalidate();
            getTopLevelAncestor().validate();
            getTopLevelAncestor().repaint();
        }
        else {
            detailedMessageComponent.setVisible(false);
            
            // Restores the height saved on the last expand.
            getTopLevelAncestor().setSize(width, height);
            this.revalidate();
            this.repaint();
            
            // Only the caption is reset; the preferred size pinned on expand remains.
            detailButton.setText(SHOW_DETAILED_TEXT);
        }      
    }

    /**
     * Gets called whenever focus is gained by the component
     */
    @Override
    public void focusGained(FocusEvent e) {
        // Without a policy, or when the policy has no first component, focus stays on the panel.
        FocusTraversalPolicy policy = getFocusTraversalPolicy();
        if (policy != null) {
            Component firstComponent = policy.getFirstComponent(this);
            if (firstComponent != null) 
                firstComponent.requestFocus();
        }
    }

    /**
     * Gets called whenever focus is lost by the component
     */
    @Override
    public void focusLost(FocusEvent e) {
        // nothing to do
    }
}
