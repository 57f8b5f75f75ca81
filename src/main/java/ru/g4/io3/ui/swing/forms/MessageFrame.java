/*
 * Shows a message in its own top-level window instead of a dialog. Each static showForm builds a
 * new frame, calls init to install a MessagePanel as the content pane, size and place the frame,
 * set its focus order and hook window events, then makes it visible. An optional
 * IFrameCloseListener is kept in a field and notified from the inner window adapter when the frame
 * closes.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.listeners.IFrameCloseListener;
import ru.g4.io3.ui.swing.optional.FormFocusTraversalPolicy;

/**
 * Utilises a JFrame to show required message.
 */
public class MessageFrame extends JFrame {
    private static final long serialVersionUID = -3449443363322627151L;
    
    private static final String DEFAULT_TITLE = ResourceBundleHandler.getString("Message");
    
    /**
     * Read by FrameCloseListener when a window event arrives; null means nobody is told that the
     * frame closed.
     */
    private IFrameCloseListener closeListener;
    
    /**
     * Every overload builds a fresh frame, so repeated calls open separate windows; this one
     * attaches no close listener.
     */
    public static void showForm(MessageDialogOptions currentPriority, String title, String shortMessage, String detailedMessage) {
        MessageFrame frame = new MessageFrame();
        frame.init(currentPriority, title, shortMessage, detailedMessage, null);
        frame.showForm();
    }

    /**
     * Passing null as the detailed message makes MessagePanel leave out the detail button and the
     * detail area.
     */
    public static void showForm(MessageDialogOptions currentPriority, String title, String shortMessage) {
        MessageFrame frame = new MessageFrame();
        frame.init(currentPriority, title, shortMessage, null, null);
        frame.showForm();
    }
    
    /**
     * The listener is forwarded to init, which stores it for FrameCloseListener.
     */
    public static void showForm(MessageDialogOptions currentPriority, String title, String shortMessage, String detailedMessage, IFrameCloseListener listener) {
        MessageFrame frame = new MessageFrame();
        frame.init(currentPriority, title, shortMessage, detailedMessage, listener);
        frame.showForm();
    }
    
    public static void showForm(MessageDialogOptions currentPriority, String title, String shortMessage, IFrameCloseListener listener) {
        MessageFrame frame = new MessageFrame();
        frame.init(currentPriority, title, shortMessage, null, listener);
        frame.showForm();
    }

    /**
     * Sets form visible
     */
    protected void showForm() {
        this.setVisible(true);
    }
    
    /**
     * Initializes the frame: creates the message panel, sets the title, size, position, focus traversal policy and close listener
     */
    protected void init(MessageDialogOptions currentPriority, String title, String shortMessage, String detailedMessage, IFrameCloseListener closeListener) {
        JPanel mainPanel = new MessagePanel(currentPriority, shortMessage, detailedMessage);
        
        // A null title falls back to the localized default caption.
        if (title != null) 
            this.setTitle(title);
        else
            this.setTitle(DEFAULT_TITLE);
    
        setContentPane(mainPanel);
        
        // set the form size and position here
        int width = mainPanel.getPreferredSize().width + 50;
        // Width is the panel's preferred width plus 50, with a floor of 200: a preferred width of
        // 120 gives 170, which is raised to 200, while 300 gives 350.
        if (width < 200) {
            width = 200;
        }
        // Height is the preferred height plus 30, e.g. 100 becomes 130.
        int height = mainPanel.getPreferredSize().height + 30;
        this.setSize(width,height);
        
        // A new JFrame has no parent, so getParent() is null and the frame is centered on the
        // screen.
        this.setLocationRelativeTo(this.getParent());
        
        // Form focus traversal policy
        List<Component> components = new ArrayList<Component>(1);
        components.add(mainPanel);
        
        // The frame becomes its own focus cycle root and cycles only through the listed
        // components, here the single message panel, which passes focus on to its own first
        // component.
        this.setFocusCycleRoot(true);
        this.setFocusTraversalKeysEnabled(true);
        FormFocusTraversalPolicy focusTraversalPolicy = new FormFocusTraversalPolicy(components);
        this.setFocusTraversalPolicy( focusTraversalPolicy );
        
        this.addWindowListener(new FrameCloseListener());
        
        // The adapter reads this field only when an event arrives, so assigning it after the
        // listener is attached still takes effect before showForm makes the frame visible.
        this.closeListener = closeListener; 
    }

    /**
     * Notifies the close listener, if any, when the frame is being closed or has been closed
     */
    private class FrameCloseListener extends WindowAdapter {
        /**
         * Gets called when user presses the close button of the frame
         */
        @Override
        public void windowClosing(WindowEvent e) {
            // With JFrame's default hide-on-close behaviour, the close button fires only
            // windowClosing; windowClosed follows only if the frame is disposed.
            if (closeListener != null) {
                closeListener.onFrameClosed();
            }
        }
        
        /**
         * Gets called when the frame has been closed
         */
        @Override
        public void windowClosed(WindowEvent e) {
            // Because of this delegation, a close that also disposes the frame reaches
            // onFrameClosed on both events.
            windowClosing(e);
        }
    }    
}
