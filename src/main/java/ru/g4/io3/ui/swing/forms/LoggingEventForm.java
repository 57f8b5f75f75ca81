/*
 * Shows one java.util.logging LogRecord in a non-modal dialog. The dialog holds the level and
 * timestamp at the top, then the logger name, an optional source class and method, the message,
 * optional exception text with its stack trace, and Copy and Close buttons. Nothing is built until
 * showForm runs initDialog, which calls arrangeComponents, which in turn creates the top panel,
 * the exception area and the buttons panel. The exceptionArea field is filled during that layout
 * and read later by the copy listener. The copy listener turns the same fields into plain text and
 * puts it on the system clipboard, with the form as owner.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.components.basic.BasicTextIconButton;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class LoggingEventForm extends BasicDialog implements ClipboardOwner {
	
	/**
	 * Set once by a constructor; it feeds every control when the form is built and the copied text
	 * when Copy is pressed.
	 */
	private LogRecord loggingEvent;
	/**
	 * Created only when the record carries a throwable and null otherwise; the copy listener reads
	 * it only under the same getThrown check.
	 */
	private BasicTextArea exceptionArea;	

	/**
	 * The constructors only store the record; no components exist until showForm is called.
	 */
	public LoggingEventForm(JDialog owner, LogRecord loggingEvent) {
		super(owner, false);
		this.loggingEvent = loggingEvent;
	}
	
	public LoggingEventForm(JFrame owner, LogRecord loggingEvent) {
		super(owner, false);
		this.loggingEvent = loggingEvent;
	}
	
	/**
	 * The content is built before the dialog becomes visible, so the size and location set in
	 * initDialog take effect on first display.
	 */
	public void showForm() {
		initDialog();		
		setVisible(true);
	}	

	private void initDialog() {
		// A shared small size for the single-value text areas; fill BOTH with weightx 1 in
		// arrangeComponents stretches them across the width.
		Dimension textAreaPreferredSize = new Dimension(10, 50);
		CloseButton closeButton = new CloseButton();
		BasicTextIconButton copyButton = new BasicTextIconButton(ResourceBundleHandler.getString("Button_Copy"), ResourceDescriptor.getIcon(ResourceDescriptor.Copy_Icon_Small));
		copyButton.addActionListener(new CopyButtonListener());
		// A fixed 110x24 minimum and preferred size keeps the button from shrinking in the
		// BoxLayout row.
		copyButton.setMinimumSize(new Dimension(110, 24));
		copyButton.setPreferredSize(new Dimension(110, 24));
		JScrollPane loggerNameScrollPane = createTextArea(loggingEvent.getLoggerName());		
		loggerNameScrollPane.setMinimumSize(textAreaPreferredSize);
		loggerNameScrollPane.setPreferredSize(textAreaPreferredSize);
		
		arrangeComponents(loggerNameScrollPane, textAreaPreferredSize, copyButton, closeButton);
		
		// Close comes before Copy in this list, and that order is what setFormFocusTraversalPolicy
		// receives.
		List<Component> components = new ArrayList<Component>();
		components.add(closeButton);
		components.add(copyButton);
		setFormFocusTraversalPolicy(components);
		
		setTitle(ResourceBundleHandler.getString("LoggingEventForm_Title"));
		setSaveDialogSize(true);
		// Height grows with the optional sections: base 500x280, plus 150 with a throwable, plus
		// 70 with a source class; with both, 500x500.
		Dimension preferredSize = new Dimension(500, 280);
		if (loggingEvent.getThrown() != null) {	
			preferredSize.height += 150;		
		}		
		if (loggingEvent.getSourceClassName() != null) preferredSize.height += 70;
		setSize(preferredSize);
		// The minimum height equals the computed height, so only the width can shrink, down to
		// 250.
		setMinimumSize(new Dimension(250, preferredSize.height));
		setLocationRelativeTo(getParent());
	}

	/**
	 * Every row uses gridwidth REMAINDER, so components stack one per row in the order added. Only
	 * the message area (weighty 1) and the exception area (weighty 2) take spare height, so the
	 * exception gets twice the message's share. weighty is reset to 0 after each of them so the
	 * labels and buttons keep their natural height.
	 */
	private void arrangeComponents(JScrollPane loggerNameScrollPane,
			Dimension textAreaPreferredSize, BasicTextIconButton copyButton,
			CloseButton closeButton) {
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();		
		
		JPanel topPanel = createTopPanel();
		c.fill = GridBagConstraints.BOTH;		
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		// The top panel sits flush with the edges; the rows below use the input insets.
		c.insets = DefaultInsets.ZERO_INSETS;
		contentPane.add(topPanel, c);
		c.insets = DefaultInsets.INPUT_INSETS;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("LoggingEventForm_LoggerName")), c);		
		contentPane.add(loggerNameScrollPane, c);
		if (loggingEvent.getSourceClassName() != null) {
			JScrollPane placeScrollPane = createTextArea(loggingEvent.getSourceClassName() + " " + loggingEvent.getSourceMethodName());
			placeScrollPane.setPreferredSize(textAreaPreferredSize);
			placeScrollPane.setMinimumSize(textAreaPreferredSize);
			contentPane.add(new BasicLabel(ResourceBundleHandler.getString("LoggingEventForm_OccuredAt")), c);
			contentPane.add(placeScrollPane, c);
		}
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("LoggingEventForm_EventMessage")), c);
		c.weighty = 1.;
		contentPane.add(createTextArea(loggingEvent.getMessage()), c);
		c.weighty = 0.;
		if (loggingEvent.getThrown() != null) {
			createExceptionArea();
			contentPane.add(new BasicLabel(ResourceBundleHandler.getString("LoggingEventForm_Exception")), c);
			c.weighty = 2.;
			contentPane.add(new JScrollPane(exceptionArea), c);
			c.weighty = 0.;
		}
		contentPane.add(createButtonsPanel(copyButton, closeButton), c);
	}

	/**
	 * Builds a grid with the level icon in column 0 spanning three rows, captions in column 1
	 * (rows 0 and 1), and values in column 2. The values have weightx 1, so they take any extra
	 * width. The timestamp is the record's millisecond time rendered with the yyyy.MM.dd
	 * HH:mm:ss.SSS pattern, the same pattern the copy listener uses.
	 */
	private JPanel createTopPanel() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");
		BasicLabel iconLabel = new BasicLabel(BasicLabel.PARAMETER_NAME);		
		iconLabel.setIcon(getIcon());
		iconLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = DefaultInsets.INPUT_INSETS;
		c.fill = GridBagConstraints.BOTH;		
		c.gridheight = 3;
		topPanel.add(iconLabel, c);
		c.gridheight = 1;
		c.gridx = 1;
		c.gridy = 0;
		topPanel.add(new BasicLabel(ResourceBundleHandler.getString("LoggingEventForm_EventLevel") + ":"), c);
		c.gridy = 1;
		topPanel.add(new BasicLabel(ResourceBundleHandler.getString("LoggingEventForm_TimeStamp") + ":"), c);
		c.gridy = 0;
		// Value fields span two columns from column 2 and carry all the horizontal weight.
		c.gridwidth = 2;
		c.weightx = 1.;
		c.gridx = 2;
		topPanel.add(createTextField(loggingEvent.getLevel().toString()), c);		
		c.gridy = 1;
		topPanel.add(createTextField(format.format(new Date(loggingEvent.getMillis()))), c);		
		return topPanel;
	}

	/**
	 * Leading glue pushes both buttons to the right edge; the strut between them equals the left
	 * plus right input insets.
	 */
	private JPanel createButtonsPanel(BasicTextIconButton copyButton,
			CloseButton closeButton) {
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		Insets insets = DefaultInsets.INPUT_INSETS;
		buttonsPanel.add(Box.createGlue());
		buttonsPanel.add(copyButton);		
		buttonsPanel.add(Box.createHorizontalStrut(insets.left + insets.right));
		buttonsPanel.add(closeButton);
		return buttonsPanel;
	}

	/**
	 * Writes the throwable's class name, then its message, then one toString line per stack frame,
	 * each ending in a newline. Only the top throwable is written, not its cause. A null message
	 * is appended as the text null by StringBuffer.
	 */
	private void createExceptionArea() {
		StringBuffer exceptionText = new StringBuffer();
		exceptionText.append(loggingEvent.getThrown().getClass().getName()).append("\n");
		exceptionText.append(loggingEvent.getThrown().getMessage()).append("\n");
		StackTraceElement[] throwables = loggingEvent.getThrown().getStackTrace();
		for (StackTraceElement throwable : throwables) {
			exceptionText.append(throwable.toString()).append("\n");
		}				
		exceptionArea = new BasicTextArea(exceptionText.toString());		
		exceptionArea.setEditable(false);
		// Wrapping is off, so long frame lines scroll horizontally inside the JScrollPane that
		// arrangeComponents adds.
		exceptionArea.setLineWrap(false);
	}	
	
	/**
	 * FINEST, FINER and FINE share one icon, and SEVERE maps to the error icon. Any other level,
	 * such as ALL, OFF or a custom one, keeps the Message_Info_Icon default. Level.equals compares
	 * numeric values, so a custom level with WARNING's value gets the warning icon.
	 */
	private ImageIcon getIcon() {
		int iconIndex = ResourceDescriptor.Message_Info_Icon;		
		if  (loggingEvent.getLevel().equals(Level.FINEST)) {
			iconIndex = ResourceDescriptor.FINE_ICON;
		} else if (loggingEvent.getLevel().equals(Level.FINER)) {
			iconIndex = ResourceDescriptor.FINE_ICON;
		} else if (loggingEvent.getLevel().equals(Level.FINE)) {
			iconIndex = ResourceDescriptor.FINE_ICON;
		} else if (loggingEvent.getLevel().equals(Level.CONFIG)) {
			iconIndex = ResourceDescriptor.CONFIG_ICON;
		} else if (loggingEvent.getLevel().equals(Level.INFO)) {
			iconIndex = ResourceDescriptor.INFO_ICON;
		} else if (loggingEvent.getLevel().equals(Level.WARNING)) {
			iconIndex = ResourceDescriptor.WARNING_ICON;
		} else if (loggingEvent.getLevel().equals(Level.SEVERE)) {
			iconIndex = ResourceDescriptor.ERROR_ICON;
		}
		return ResourceDescriptor.getIcon(iconIndex);
	}
	
	/**
	 * Read-only and borderless, so the value looks like a label but can still be selected.
	 */
	private BasicTextField createTextField(String text) {
		BasicTextField textField = new BasicTextField(text);
		textField.setEditable(false);
		textField.setBorder(null);
		return textField;
	}

	/**
	 * The scroll pane is returned rather than the area, so callers size the pane.
	 */
	private JScrollPane createTextArea(String text) {
		BasicTextArea textArea = new BasicTextArea(text);
		textArea.setEditable(false);
		return new JScrollPane(textArea);		
	}
	
	/**
	 * Nothing is done when another owner replaces the copied text.
	 */
	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
		
	}
	
	/**
	 * Writes "caption value" lines in a fixed order (level, time, logger, place, message), then
	 * the exception block when a throwable exists. The place line is written whether or not a
	 * source class is known.
	 */
	class CopyButtonListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// A new formatter on each press, built with the top panel's pattern, so the copied
			// time matches the displayed one.
			SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");
			StringBuffer buffer = new StringBuffer();
			buffer.append(ResourceBundleHandler.getString("LoggingEventForm_EventLevel") + " ").append(loggingEvent.getLevel().toString()).append("\n");
			buffer.append(ResourceBundleHandler.getString("LoggingEventForm_TimeStamp") + " ").append(format.format(new Date(loggingEvent.getMillis()))).append("\n");
			buffer.append(ResourceBundleHandler.getString("LoggingEventForm_LoggerName") + " ").append(loggingEvent.getLoggerName()).append("\n");
			buffer.append(ResourceBundleHandler.getString("LoggingEventForm_OccuredAt") + " ").append(loggingEvent.getSourceClassName()).append(" ").append(loggingEvent.getSourceMethodName()).append("\n");
			buffer.append(ResourceBundleHandler.getString("LoggingEventForm_EventMessage") + " ").append(loggingEvent.getMessage()).append("\n");
			if (loggingEvent.getThrown() != null) {
				// Reuses the exception area's text, which exists because the form was built for a
				// record with a throwable.
				buffer.append(ResourceBundleHandler.getString("LoggingEventForm_Exception") + " \n").append(exceptionArea.getText()).append("\n");				
			}
			StringSelection selection = new StringSelection(buffer.toString());	
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			// Passing the form as owner means its lostOwnership is called when the clipboard
			// contents are replaced.
			clipboard.setContents(selection, LoggingEventForm.this);
		}		
	}
	
}
