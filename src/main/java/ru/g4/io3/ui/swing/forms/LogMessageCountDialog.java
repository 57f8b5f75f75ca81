/*
 * Asks the user for a positive whole number of log messages, starting from the count passed to the
 * constructor. showForm builds the controls, shows the dialog and returns count. The OK listener
 * replaces count only with an accepted value, so any other way of closing returns the original
 * number.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.components.buttons.OKButton;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.optional.DigitDocument;
import ru.g4.io3.ui.swing.optional.DigitDocumentType;

public class LogMessageCountDialog extends BasicDialog {

	private BasicTextField countField;
	private OKButton okButton;
	
	/**
	 * Starts as the caller's value and is overwritten only by a positive parsed entry; showForm
	 * returns it.
	 */
	private int count;
	
	public LogMessageCountDialog(JDialog parent, int count) {
		super(parent, true);
		this.count = count;
	}

	public LogMessageCountDialog(JFrame parent, int count) {
		super(parent, true);
		this.count = count;
	}
	
	public int showForm() {
		initDialog();
		setVisible(true);
		return count;
	}

	private void initDialog() {
		
		countField = new BasicTextField(10);
		countField.setDocument(new DigitDocument(DigitDocumentType.INTEGER_TYPE));
		countField.setText(count + "");

		// Selecting the whole prefilled number lets typing replace it.
		countField.setSelectionStart(0);
		countField.setSelectionEnd(countField.getText().length());
		
		countField.addKeyListener(new EnterListener());
		
		okButton = new OKButton();
		okButton.addActionListener(new OKButtonListener());
		
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = DefaultInsets.INPUT_INSETS;
		c.fill = GridBagConstraints.HORIZONTAL;
		
		c.gridwidth = 3;
		c.weightx = 1.0;

		c.gridx = 0;
		c.gridy = 0;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("LogMessageCountDialog_RowCownt")), c);

		c.gridy = 1;
		contentPane.add(countField, c);

		c.gridwidth = 1;
		
		c.gridy = 2;
		// An empty panel at column 0 with weightx 1.0 takes the spare width, pushing OK and Cancel
		// into columns 1 and 2 at the right.
		contentPane.add(new JPanel(), c);
		
		c.weightx = 0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;
		c.gridx = 1;
		contentPane.add(okButton, c);
		c.gridx = 2;
		contentPane.add(new CancelButton(), c);
		
		setSize(250, 120);
		setTitle(ResourceBundleHandler.getString("LogMessageCountDialog_Title"));
		
		setLocationRelativeTo(getParent());
	}
	
	class OKButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Empty text or a number outside int range makes parseInt throw. Zero and
				// negatives are thrown here so they reach the same catch, and in all three cases
				// the dialog stays open for another try.
				int userCount = Integer.parseInt(countField.getText());
				if (userCount <= 0) {
					throw new NumberFormatException();
				}
				count = userCount;
				dispose();
			} catch (NumberFormatException ex) {
				MessageDialog.showForm(LogMessageCountDialog.this, MessageDialogOptions.ERROR_MESSAGE, ResourceBundleHandler.getString("Message_Error"), ResourceBundleHandler.getString("LogMessageCountDialog_CountError"));
			}
		}
	}
	
	class EnterListener extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				// Enter in the count field clicks OK, which runs the same validation as a mouse
				// click.
				okButton.doClick();
			}
		}
	}
}
