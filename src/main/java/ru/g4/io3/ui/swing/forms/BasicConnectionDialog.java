/*
 * Shows a modal login dialog that fills in the user name from the configurator, or else from user
 * preferences, and passes the typed credentials to the configurator on a background thread.
 * Pressing Connect disables the inputs and submits the attempt to a one-thread executor. It then
 * starts a timer that checks the Future after 200 ms and every 250 ms after that. The result is
 * handled on the Swing event thread. showForm must run before setEnabled, because only
 * createMainPanel assigns the four controls that setEnabled touches.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.prefs.Preferences;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.g4.io3.ui.ConnectionParameters;
import ru.g4.io3.ui.IConnectionConfigurator;
import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicPasswordField;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;

public class BasicConnectionDialog extends BasicDialog {

	private static final long serialVersionUID = 6569016511658124988L;
	/**
	 * Preferences key under which the last successful user name is stored, inside the node chosen
	 * by getClassNode.
	 */
	private static final String USER_NAME_PREF = "userName";

	private BasicTextButton connectButton;
	private CancelButton cancelButton;
	private BasicTextField userText;
	private BasicPasswordField passwordText;

	/**
	 * Receives the parameters on the worker thread and is asked afterwards, on the event thread,
	 * whether the connection succeeded.
	 */
	private IConnectionConfigurator configurator;

	public BasicConnectionDialog(JFrame owner, IConnectionConfigurator configurator)
			throws HeadlessException {
		// Modal, so the setVisible(true) call at the end of showForm blocks its caller until the
		// dialog is disposed.
		super(owner, true);
		this.configurator = configurator;
	}

	public void showForm() {
		JPanel mainPanel = createMainPanel();
		setContentPane(mainPanel);
		setTitle(ResourceBundleHandler.getString("Connection"));
		// Sets the starting bounds to 310x116, centred on screen. BasicDialog.setVisible may
		// replace them with bounds saved in preferences for this class.
		setDialogAtCenter(310, 116);

		// The list order sets the focus order and the meaning of the default index: 0 is the user
		// field, 1 the password field.
		List<Component> components = new ArrayList<Component>();
		components.add(userText);
		components.add(passwordText);
		components.add(connectButton);
		components.add(cancelButton);

		ConnectionParameters connectionParameters = configurator
				.getConnectionParameters();
		// Stored values are used only when the configurator has none; the loaded parameters carry
		// just the user name.
		if (connectionParameters == null) {
			connectionParameters = loadConnectionParameters();
		}

		userText.setText(connectionParameters.getUserName());
		int defaultComponentIndex;
		// With no known name, focus starts in the user field (index 0). With a stored name such as
		// "admin", it starts in the password field (index 1).
		if (userText.getText().equals("")) {
			defaultComponentIndex = 0;
		} else {
			defaultComponentIndex = 1;
		}
		setFormFocusTraversalPolicy(components, defaultComponentIndex);

		// Returns only after the dialog is disposed, either on a successful connection or on
		// Escape.
		setVisible(true);
	}

	private JPanel createMainPanel() {
		connectButton = new BasicTextButton(ResourceBundleHandler
				.getString("Button_Connect"));
		connectButton.addActionListener(new ConnectButtonListener());
		cancelButton = new CancelButton();

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(connectButton);
		buttonsPanel.add(Box.createHorizontalStrut(10));
		buttonsPanel.add(cancelButton);

		EnterKeyOnComponentListener listener = new EnterKeyOnComponentListener(
				connectButton);
		userText = new BasicTextField(10);
		userText.addKeyListener(listener);
		passwordText = new BasicPasswordField(10);
		passwordText.addKeyListener(listener);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		// Column 0 holds the labels with no horizontal weight, and column 1 holds the fields with
		// weight 1, so the fields take all extra width.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = DefaultInsets.INPUT_INSETS;

		// gridx is left at its default here, so each label goes into the first free column of its
		// still-empty row, which is column 0.
		c.weightx = 0.0;
		c.gridy = 0;
		mainPanel.add(new BasicLabel(ResourceBundleHandler
				.getString("UserName")), c);
		c.gridy = 1;
		mainPanel.add(new BasicLabel(ResourceBundleHandler
				.getString("Password")), c);

		c.weightx = 1.0;
		c.gridx = 1;
		c.gridy = 0;
		mainPanel.add(userText, c);
		c.gridy = 1;
		mainPanel.add(passwordText, c);

		c.gridy = 2;
		// gridx must be reset because it is still 1 from the fields. The button row then spans
		// both columns, takes the vertical slack through weighty, and sits at the bottom right.
		c.gridx = 0;
		c.weighty = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.SOUTHEAST;
		mainPanel.add(buttonsPanel, c);

		return mainPanel;
	}

	private ConnectionParameters loadConnectionParameters() {
		Preferences pref = getClassNode();
		// Returns an empty name when nothing is stored; the first and third parameters are null,
		// so only the name is ever loaded.
		String user = pref.get(USER_NAME_PREF, "");
		return new ConnectionParameters(null, user, null);
	}

	private void saveConnectionParameters(ConnectionParameters parameters) {
		if (parameters != null) {
			Preferences pref = getClassNode();
			// Only the user name is written, never the password.
			pref.put(USER_NAME_PREF, parameters.getUserName());
		}
	}

	/**
	 * Uses this class's package node, plus a child named after the owner window's simple class
	 * name, so each kind of owner keeps its own remembered user name. With no owner, the package
	 * node is used directly.
	 */
	private Preferences getClassNode() {
		String nodeName = "";
		if (getOwner() != null) {
			nodeName = getOwner().getClass().getSimpleName();
		}
		Preferences rootNode = Preferences.userNodeForPackage(getClass());
		if (!"".equals(nodeName)){
			return rootNode.node(nodeName);
		}
		return rootNode;
	}

	@Override
	public void setEnabled(boolean enabled) {
		userText.setEnabled(enabled);
		passwordText.setEnabled(enabled);
		connectButton.setEnabled(enabled);
		cancelButton.setEnabled(enabled);
	}

	class ConnectButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {

			ConnectionParameters parameters = new ConnectionParameters(null,
					userText.getText(), passwordText.getPasswordText());
			// Disabling before the submit keeps a second press from starting another attempt while
			// one is still running.
			setEnabled(false);

			// Each press creates a new executor; shutdown lets its thread end after the attempt.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future<?> future = executor
					.submit(new ConnectionRunnable(parameters));
			executor.shutdown();

			// Each press gets its own timer thread, which the timer task cancels once the Future
			// is done.
			Timer timer = new Timer("CheckConnectionTimer");
			timer.schedule(new ConnectionTimerTask(future, timer), 200, 250);
		}
	}

	class ConnectionRunnable implements Runnable {

		private ConnectionParameters parameters;

		public ConnectionRunnable(ConnectionParameters parameters) {
			this.parameters = parameters;
		}

		@Override
		public void run() {
			// Runs on the executor thread. Its outcome is not returned here; the timer task reads
			// it afterwards through configurator.isConnected.
			configurator.setConnectionParameters(parameters);
		}
	}

	/**
	 * Polls on the timer thread and hands the outcome to the Swing event thread: on success it saves
	 * the user name and closes the dialog; on failure it re-enables input and clears the password
	 * for a retry.
	 */
	class ConnectionTimerTask extends TimerTask {
		/**
		 * Raw Future whose result is never read. An exception thrown by setConnectionParameters
		 * stays inside it, and the outcome is decided by isConnected alone.
		 */
		Future future;
		Timer timer;

		public ConnectionTimerTask(Future future, Timer timer) {
			this.future = future;
			this.timer = timer;
		}

		@Override
		public void run() {
			if (future.isDone()) {
				// Cancelling from inside the task stops further runs once this run finishes.
				timer.cancel();
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						if (configurator.isConnected()) {
							// Saves the parameters the configurator now reports, not the typed
							// ones; a null value is skipped by saveConnectionParameters.
							saveConnectionParameters(configurator
									.getConnectionParameters());
							dispose();
						} else {
							setEnabled(true);
							passwordText.setText("");
							passwordText.requestFocus();
						}
					}
				});
			}
		}
	}
}
