/*
 * Modal login dialog that asks for a user name and password and hands them to an
 * IAuthorizationConfigurator. Constructors only store the configurator; showForm builds the
 * widgets, sets the tab order and shows the dialog, so the component fields stay null until then.
 * Pressing connect stores new parameters in the configurator and then asks it whether
 * authorization succeeded. On failure an error message appears and the dialog stays open for
 * another try; on success it is disposed.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import ru.g4.io3.ui.AuthorizationParameters;
import ru.g4.io3.ui.IAuthorizationConfigurator;
import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicPasswordField;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;

public class AuthorizationDialog extends BasicDialog {
	private static final long serialVersionUID = 2037725708154582473L;
	private BasicTextButton connectButton;
	private CancelButton cancelButton;
	private BasicTextField userField;
	private BasicPasswordField passwordField;
	private IAuthorizationConfigurator configurator;

	public AuthorizationDialog(Frame owner, IAuthorizationConfigurator configurator) {
		super(owner, true);
		this.configurator = configurator;
	}

	public AuthorizationDialog(Dialog owner, IAuthorizationConfigurator configurator) {
		super(owner, true);
		this.configurator = configurator;
	}

	public void showForm() {
		createMainPanel();
		setTitle(ResourceBundleHandler.getString("Authorization"));
		setDialogAtCenter(250, 140);

		// Focus moves in this order: user field, password field, connect, cancel.
		List<Component> components = new ArrayList<Component>();
		components.add(userField);
		components.add(passwordField);
		components.add(connectButton);
		components.add(cancelButton);

		setFormFocusTraversalPolicy(components);

		setVisible(true);
	}

	private void createMainPanel() {
		// Only the user name is pre-filled from the configurator's current parameters; the
		// password field always starts empty.
		AuthorizationParameters initialParameters = configurator.getAuthorizationParameters();

		connectButton = new BasicTextButton(ResourceBundleHandler.getString("Button_Connect"));
		connectButton.addActionListener(new ConnectButtonListener());
		
		userField = new BasicTextField(10);
		// Both input fields get a key listener bound to the connect button.
		userField.addKeyListener(new EnterKeyOnComponentListener(connectButton));
		if (initialParameters != null) {
			userField.setText(initialParameters.getUserName());
		}
		passwordField = new BasicPasswordField(10);
		passwordField.addKeyListener(new EnterKeyOnComponentListener(connectButton));

		cancelButton = new CancelButton();

		arrangeComponents();
	}

	private void arrangeComponents() {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

		Insets insets = DefaultInsets.INPUT_INSETS;
		// Leading glue pushes both buttons to the right, and the strut between them is as wide as
		// the left and right input insets together.
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(connectButton);
		buttonPanel.add(Box.createHorizontalStrut(insets.left + insets.right));
		buttonPanel.add(cancelButton);

		Container contentPane = getContentPane();
		// A second showForm builds the components anew, so the old ones go first.
		contentPane.removeAll();
		contentPane.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.insets = insets;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Labels in column 0 keep their width, while the fields in column 1 take all spare width.
		c.weightx = 0;
		c.gridx = 0;
		c.gridy = 0;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("UserName") + ":"), c);
		c.gridy = 1;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("Password") + ":"), c);

		c.gridx = 1;
		c.gridy = 0;
		c.weightx = 1;
		contentPane.add(userField, c);
		c.gridy = 1;
		contentPane.add(passwordField, c);

		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 2;
		// The button row spans both columns and takes the spare height, with its content anchored
		// to the bottom.
		c.weighty = 1;
		c.anchor = GridBagConstraints.SOUTH;
		contentPane.add(buttonPanel, c);
	}

	private void connect() {
		// The password characters are turned into a String for the parameters object.
		configurator.setAuthorizationParameters(new AuthorizationParameters(userField.getText(), String.valueOf(passwordField.getPassword())));
	}

	class ConnectButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			connect();
			// isAuthorized is read only after connect has stored the new parameters, so the check
			// comes after the values just entered are handed over.
			if (!configurator.isAuthorized()) {
				MessageDialog.showForm(AuthorizationDialog.this, MessageDialogOptions.ERROR_MESSAGE, ResourceBundleHandler.getString("Message_ErrorConnection"), ResourceBundleHandler.getString("AuthorizationDialog_AuthorizationErrorMessage"));
			} else {
				dispose();
			}
		}
	}
}
