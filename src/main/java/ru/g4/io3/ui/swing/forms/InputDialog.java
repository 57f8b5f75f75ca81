/*
 * Asks the user for one value, either typed text or a choice from a list, and returns it to the
 * caller. Each static showDialog overload builds an instance, calls init to lay out a message
 * label, one value component and OK and Cancel buttons, then calls showForm, which shows the
 * dialog and returns value. Only the OK listener assigns value, so closing the dialog any other
 * way yields null.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

import ru.g4.io3.ui.swing.components.basic.BasicComboBox;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.components.buttons.OKButton;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;

public class InputDialog extends BasicDialog {

	private Object value;
	
	private JComponent valueComponent;
	
	public InputDialog(JDialog parentDialog) {
		super(parentDialog, true);
	}
	
	public InputDialog(JFrame parentFrame) {
		super(parentFrame, true);
	}
	
	/**
	 * These three- and four-argument overloads pass no list, so init builds a text field. The
	 * result is then its text or null, which keeps the String cast valid.
	 */
	public static String showDialog(JDialog parentDialog, String title, String message) {
		return (String) showDialog(parentDialog, title, message, null, null);
	}
	
	public static String showDialog(JFrame parentFrame, String title, String message) {
		return (String) showDialog(parentFrame, title, message, null, null);
	}
	
	public static String showDialog(JComponent parentComponent, String title, String message) {
		return (String) showDialog(parentComponent, title, message, null, null);
	}
	
	public static String showDialog(JDialog parentDialog, String title, String message, String defaultValue) {
		return (String) showDialog(parentDialog, title, message, null, defaultValue);
	}
	
	public static String showDialog(JFrame parentFrame, String title, String message, String defaultValue) {
		return (String) showDialog(parentFrame, title, message, null, defaultValue);
	}
	
	public static String showDialog(JComponent parentComponent, String title, String message, String defaultValue) {
		return (String) showDialog(parentComponent, title, message, null, defaultValue);
	}
	
	public static Object showDialog(JDialog parentDialog, String title, String message, Object[] values, Object selectedValue) {
		InputDialog dialog = new InputDialog(parentDialog);
		dialog.init(title, message, values, selectedValue);
		return dialog.showForm();
	}
	
	public static Object showDialog(JFrame parentFrame, String title, String message, Object[] values, Object selectedValue) {
		InputDialog dialog = new InputDialog(parentFrame);
		dialog.init(title, message, values, selectedValue);
		return dialog.showForm();
	}
	
	/**
	 * Finds the window that holds parentComponent and delegates to the JDialog or JFrame overload.
	 * A null component, or one whose top-level ancestor is neither type, falls through to a dialog
	 * with no owner frame.
	 */
	public static Object showDialog(JComponent parentComponent,  String title, String message, Object[] values, Object selectedValue) {
		
		Container topLevelAncestor = null;
		if (parentComponent != null) {
			topLevelAncestor = parentComponent.getTopLevelAncestor();
		}
		if (topLevelAncestor instanceof JDialog) {
			return showDialog((JDialog)topLevelAncestor, title, message, values, selectedValue);
		}
		if (topLevelAncestor instanceof JFrame) {
			return showDialog((JFrame)topLevelAncestor, title, message, values, selectedValue);
		}
		
		return showDialog((JFrame)null, title, message, values, selectedValue);
	}
	
	/**
	 * Reads value right after setVisible returns, so it holds the user's answer only when
	 * setVisible blocks until the dialog closes.
	 */
	public Object showForm() {
		setVisible(true);
		return this.value;
	}
	
	private void init(String title, String message, Object[] values, Object selectedValue) {
		setTitle(title);
		
		OKButton okButton = new OKButton(); 
		CancelButton cancelButton = new CancelButton();
		
		// OK takes Cancel's preferred size as both its minimum and preferred size, so the two
		// buttons match.
		okButton.setMinimumSize(cancelButton.getPreferredSize());
		okButton.setPreferredSize(cancelButton.getPreferredSize());
		okButton.addActionListener(new OKButtonListener());
		
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());
		
		GridBagConstraints c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.BOTH;
		// REMAINDER ends the row after each of the next two components, so the message and the
		// value component each get a full-width row.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.insets = DefaultInsets.INPUT_INSETS;
		c.weightx = 1.0;
		
		// message must not be null. Line breaks become HTML breaks, with padding above and below;
		// for example "a\nb" becomes <Html><br>a<br>b<br><br></Html>.
		String formattedShortMessage = "<Html><br>" + message.replaceAll("\n", "<br>") + "<br><br></Html>";
		BasicLabel messageLabel = new BasicLabel(formattedShortMessage);
		messageLabel.setHorizontalTextPosition(BasicLabel.LEFT);
		contentPane.add(messageLabel, c);
		
		// Значение
		if (values != null && values.length > 0) {
			// A non-empty values array gives a combo box with selectedValue preselected. A null or
			// empty array falls through to a 30-column text field prefilled with selectedValue's
			// text.
			BasicComboBox comboBox = new BasicComboBox(values);
			comboBox.setSelectedItem(selectedValue);
			valueComponent = comboBox;
		} else {
			BasicTextField textField = new BasicTextField(30);
			if (selectedValue != null) {
				textField.setText(selectedValue.toString());
				textField.selectAll();
			}
			valueComponent = textField;
		}
		valueComponent.addKeyListener(new EnterKeyOnComponentListener(okButton));
		contentPane.add(valueComponent, c);
		
		// Кнопки
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;
		// The button row takes all extra height. OK keeps weightx 1.0, so column 0 absorbs spare
		// width, and SOUTHEAST pushes OK against Cancel at the lower right.
		c.weighty = 1.0;
		c.gridwidth = 1;
		
		contentPane.add(okButton, c);
		
		c.gridx = 1;
		c.weightx = 0;
		contentPane.add(cancelButton, c);
		
		// The dialog opens at its preferred size plus a 50 by 40 pixel margin; a 300 by 150
		// preferred size opens at 350 by 190.
		setSize(getPreferredSize().width + 50, getPreferredSize().height + 40);
		setLocationRelativeTo(getParent());
		setSaveSizeAndLocation(false);
	}
	
	class OKButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (valueComponent instanceof JTextField){
				value = ((JTextField) valueComponent).getText();
			}
			else if (valueComponent instanceof JComboBox) {
				value = ((JComboBox) valueComponent).getSelectedItem();
			}
			dispose();
		}
	}
}
