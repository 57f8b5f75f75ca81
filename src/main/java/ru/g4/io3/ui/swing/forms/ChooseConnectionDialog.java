/*
 * Shows a dialog where the user picks a connection address from the list the configurator supplies
 * and enters a user name and password, both prefilled from the configurator. showForm first checks
 * the address list; if it is null or empty it shows an error and returns without building the
 * form. Otherwise createMainPanel builds the fields, and showForm registers them for focus
 * traversal and shows the dialog. Pressing Connect, or Enter in any input, hands the entered
 * values to the configurator and then asks it whether a connection exists. The dialog closes only
 * when it does.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import ru.g4.io3.ui.ConnectionParameters;
import ru.g4.io3.ui.IChooseConnectionConfigurator;
import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicComboBox;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicPasswordField;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;

/**
 *         Форма для выбора адреса подключения и данных для аутентификации.
 */
public class ChooseConnectionDialog extends BasicDialog {
	private BasicTextButton connectButton;
	private CancelButton cancelButton;
	private BasicComboBox addressList;
	private BasicTextField userField;
	private BasicPasswordField passwordField;
	private IChooseConnectionConfigurator configurator;

	public ChooseConnectionDialog(Frame owner, IChooseConnectionConfigurator configurator) throws HeadlessException {
		super(owner, true);
		this.configurator = configurator;
	}

	public void showForm() {
		List<String> addresses = configurator.getAddressList();
		if (addresses == null || addresses.isEmpty()) {
			MessageDialog.showForm(this, MessageDialogOptions.ERROR_MESSAGE,
					ResourceBundleHandler.getString("Message_Error"),
					ResourceBundleHandler.getString("ChooseConnectionForm_NoAddresses"));
			return;
		}

		JPanel mainPanel = createMainPanel(addresses);
		setContentPane(mainPanel);
		setTitle(ResourceBundleHandler.getString("Connection"));
		setDialogAtCenter(300, 150);
		// The fields are null until createMainPanel has run, so this list must be built after it.
		// The order passed on puts the user name first and the address list last.
		List<Component> components = new ArrayList<Component>();
		components.add(userField);
		components.add(passwordField);
		components.add(connectButton);
		components.add(cancelButton);
		components.add(addressList);
		setFormFocusTraversalPolicy(components);
		setVisible(true);
	}

	private JPanel createMainPanel(List<String> addresses) {
		connectButton = new BasicTextButton(ResourceBundleHandler.getString("Button_Connect"));
		connectButton.addActionListener(new ConnectButtonListener());
		cancelButton = new CancelButton();
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		Insets insets = DefaultInsets.INPUT_INSETS;
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(connectButton);
		// The gap between the two buttons equals the left plus right input insets, so the button
		// spacing matches the spacing around the fields.
		buttonPanel.add(Box.createHorizontalStrut(insets.left + insets.right));
		buttonPanel.add(cancelButton);

		addressList = new BasicComboBox(addresses.toArray());
		// Enter in the address list, the user name field or the password field is routed to the
		// Connect button, so the keyboard path ends in the same connect logic as a click.
		addressList.addKeyListener(new EnterKeyOnComponentListener(connectButton));
		// showForm has already rejected an empty list, so in practice this selects the first
		// address and getSelectedItem in connect is not left empty.
		if (addressList.getModel().getSize() > 0)
			addressList.setSelectedIndex(0);		
		userField = new BasicTextField(configurator.getUserName(), 15);
		userField.addKeyListener(new EnterKeyOnComponentListener(connectButton));
		passwordField = new BasicPasswordField(configurator.getUserPassword(), 15);
		passwordField.addKeyListener(new EnterKeyOnComponentListener(connectButton));

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		// Column 0 holds the labels with weightx 0, and column 1 holds the inputs with weightx 1,
		// so any extra width goes only to the inputs.
		c.insets = insets;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 0;
		mainPanel
				.add(new BasicLabel(ResourceBundleHandler.getString(
                                "ChooseConnectionDialog_ConnectionAddress") +
                                ":"), c);
		c.gridy = 1;
		mainPanel.add(new BasicLabel(ResourceBundleHandler.getString("UserName") + ":"), c);
		c.gridy = 2;
		mainPanel.add(new BasicLabel(ResourceBundleHandler.getString("Password") + ":"), c);

		c.gridx = 1;
		c.gridy = 0;
		c.weightx = 1;
		mainPanel.add(addressList, c);
		c.gridy = 1;
		mainPanel.add(userField, c);
		c.gridy = 2;
		mainPanel.add(passwordField, c);

		// The button row spans both columns and has weighty 1, so it takes all spare height and,
		// anchored SOUTH, sits at the bottom of the dialog.
		c.gridx = 0;
		c.gridy = 3;
		c.weighty = 1;
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.SOUTH;
		mainPanel.add(buttonPanel, c);
		return mainPanel;
	}

	private void connect() {
		// The selected item is cast to String because the combo was filled from the String address
		// list. The password characters are turned into a String here.
		ConnectionParameters params = new ConnectionParameters((String) addressList.getSelectedItem(), userField.getText(),
				String.valueOf(passwordField.getPassword()));
		configurator.setConnectionParameters(params);
	}

	class ConnectButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			connect();
			// The dialog is disposed only when the configurator reports a connection. On failure
			// an error is shown and the form stays open with its values, so the user can correct
			// them and press Connect again.
			if (!configurator.isConnected()) {
				MessageDialog.showForm(ChooseConnectionDialog.this, MessageDialogOptions.ERROR_MESSAGE,
						ResourceBundleHandler.getString("Message_ErrorConnection"),
						ResourceBundleHandler.getString("ChooseConnectionForm_ConnectError"));
			} else {
				dispose();
			}
		}
	}
}
