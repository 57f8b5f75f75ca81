/*
 * Runs the connection, choose-connection, authorization and database dialogs against a fake
 * configurator and a fake connector. Each dialog is opened through Gui.start, found by class and
 * button text and filled with Gui.type. The test then waits for showForm to end with Gui.result.
 * The fake accepts only the password "right". Each test can thus show a refusal that keeps the
 * dialog open, then a success that closes it and stores the entered values in the configurator.
 */
package ru.g4.io3.ui.swing.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Test;

import ru.g4.io3.ui.AuthorizationParameters;
import ru.g4.io3.ui.ConnectionParameters;
import ru.g4.io3.ui.DBConnectionParameters;
import ru.g4.io3.ui.IAuthorizationConfigurator;
import ru.g4.io3.ui.IChooseConnectionConfigurator;
import ru.g4.io3.ui.IConnectionConfigurator;
import ru.g4.io3.ui.IDBConnector;
import ru.g4.io3.ui.swing.Gui;

public class ConnectionDialogsTest {

	/** Connects only with the password "right". */
	private static class Configurator implements IConnectionConfigurator, IChooseConnectionConfigurator, IAuthorizationConfigurator {
		ConnectionParameters parameters;
		AuthorizationParameters authorization;
		/**
		 * Address list offered by the choose-connection dialog; it starts empty.
		 */
		List<String> addresses = new ArrayList<String>();

		@Override
		public void setConnectionParameters(ConnectionParameters parameters) {
			this.parameters = parameters;
		}

		@Override
		public ConnectionParameters getConnectionParameters() {
			return parameters;
		}

		@Override
		public boolean isConnected() {
			// Reads the parameters set just before by the dialog, so a dialog must set them before
			// it asks.
			return "right".equals(parameters.getUserPassword());
		}

		@Override
		public List<String> getAddressList() {
			return addresses;
		}

		@Override
		public String getUserName() {
			return "user";
		}

		@Override
		public String getUserPassword() {
			return null;
		}

		@Override
		public void setAuthorizationParameters(AuthorizationParameters parameters) {
			authorization = parameters;
		}

		@Override
		public AuthorizationParameters getAuthorizationParameters() {
			return authorization;
		}

		@Override
		public boolean isAuthorized() {
			// Same rule as isConnected, applied to the authorization parameters.
			return "right".equals(authorization.getUserPassword());
		}
	}

	private final Configurator configurator = new Configurator();

	@Test
	public void connectionDialogRetriesClearsThePasswordAndRemembersHostAndUser() throws Exception {
		Future<?> shown = Gui.start(() -> {
			new ConnectionDialog((JFrame) null, configurator).showForm();
			return null;
		});
		ConnectionDialog dialog = Gui.window(ConnectionDialog.class, "Подключиться");
		List<JTextField> fields = Gui.findAll(dialog, JTextField.class);
		JPasswordField password = Gui.find(dialog, JPasswordField.class);
		Gui.type(fields.get(0), "host");
		Gui.type(fields.get(1), "name");
		Gui.type(password, "wrong");
		Gui.click(Gui.button(dialog, "Подключиться"));
		// Polls up to 50 times, 50 ms apart, for the refused attempt to clear the password field.
		for (int i = 0; i < 50 && password.getPassword().length > 0; i++) {
			Thread.sleep(50);
		}
		// After a refusal the dialog stays open with an empty password.
		assertTrue(Gui.showing(dialog));
		assertEquals("", new String(password.getPassword()));
		Gui.type(password, "right");
		// Enter in the password field connects just as the button does.
		Gui.key(password, KeyEvent.VK_ENTER, 0);
		Gui.result(shown);
		assertEquals("host", configurator.parameters.getAddress());
		assertEquals("name", configurator.parameters.getUserName());

		// The configurator's parameters are cleared, so the prefilled host and name below do not
		// come from them.
		configurator.parameters = null;
		Gui.start(() -> {
			new ConnectionDialog((JFrame) null, configurator).showForm();
			return null;
		});
		dialog = Gui.window(ConnectionDialog.class, "Подключиться");
		fields = Gui.findAll(dialog, JTextField.class);
		assertEquals("host", fields.get(0).getText());
		assertEquals("name", fields.get(1).getText());
		Gui.click(Gui.button(dialog, "Отмена"));
		assertFalse(Gui.showing(dialog));
	}

	@Test
	public void basicConnectionDialogConnectsWithoutAnAddress() throws Exception {
		Future<?> shown = Gui.start(() -> {
			new BasicConnectionDialog((JFrame) null, configurator).showForm();
			return null;
		});
		BasicConnectionDialog dialog = Gui.window(BasicConnectionDialog.class, "Подключиться");
		// This dialog has a single text field and no address field, and the address it stores is
		// null.
		assertEquals(1, Gui.findAll(dialog, JTextField.class).size());
		Gui.type(Gui.find(dialog, JTextField.class), "name");
		Gui.type(Gui.find(dialog, JPasswordField.class), "right");
		Gui.click(Gui.button(dialog, "Подключиться"));
		Gui.result(shown);
		assertNull(configurator.parameters.getAddress());
		assertEquals("name", configurator.parameters.getUserName());
	}

	@Test
	public void chooseConnectionDialogUsesThePickedAddressAndNeedsOne() throws Exception {
		Future<?> empty = Gui.start(() -> {
			new ChooseConnectionDialog((JFrame) null, configurator).showForm();
			return null;
		});
		// With an empty address list the dialog shows Нет адресов для подключения, and closing
		// that message ends showForm.
		Gui.click(Gui.button(Gui.window(MessageDialog.class, "Нет адресов для подключения"), "Закрыть"));
		Gui.result(empty);

		configurator.addresses = Arrays.asList("first", "second");
		Future<?> shown = Gui.start(() -> {
			new ChooseConnectionDialog((JFrame) null, configurator).showForm();
			return null;
		});
		ChooseConnectionDialog dialog = Gui.window(ChooseConnectionDialog.class, "Подключиться");
		Gui.onEdt(() -> {
			// Picks the second address of the list.
			Gui.find(dialog, JComboBox.class).setSelectedIndex(1);
			return null;
		});
		Gui.type(Gui.find(dialog, JPasswordField.class), "wrong");
		Gui.click(Gui.button(dialog, "Подключиться"));
		// A refusal shows Не удалось подключиться; after that message is closed, the dialog takes
		// another attempt.
		Gui.click(Gui.button(Gui.window(MessageDialog.class, "Не удалось подключиться"), "Закрыть"));
		Gui.type(Gui.find(dialog, JPasswordField.class), "right");
		Gui.click(Gui.button(dialog, "Подключиться"));
		Gui.result(shown);
		assertEquals("second", configurator.parameters.getAddress());
	}

	@Test
	public void authorizationDialogStaysOnARefusal() throws Exception {
		// The stored authorization prefills the user name with "boss".
		configurator.authorization = new AuthorizationParameters("boss", null);
		Future<?> shown = Gui.start(() -> {
			new AuthorizationDialog((JFrame) null, configurator).showForm();
			return null;
		});
		AuthorizationDialog dialog = Gui.window(AuthorizationDialog.class, "Подключиться");
		assertEquals("boss", Gui.find(dialog, JTextField.class).getText());
		Gui.type(Gui.find(dialog, JPasswordField.class), "wrong");
		Gui.click(Gui.button(dialog, "Подключиться"));
		// A refusal shows Неверное имя and the dialog stays open.
		Gui.click(Gui.button(Gui.window(MessageDialog.class, "Неверное имя"), "Закрыть"));
		assertTrue(Gui.showing(dialog));
		Gui.type(Gui.find(dialog, JPasswordField.class), "right");
		Gui.click(Gui.button(dialog, "Подключиться"));
		Gui.result(shown);
		assertEquals("right", configurator.authorization.getUserPassword());

		Future<?> again = Gui.start(() -> {
			dialog.showForm();
			return null;
		});
		Gui.window(AuthorizationDialog.class, "Подключиться");
		// The same dialog shown again still has one text field, so showing it again adds no
		// fields; the count is taken through Gui.onEdt.
		assertEquals(1, Gui.onEdt(() -> Gui.findAll(dialog, JTextField.class).size()).intValue());
		Gui.click(Gui.button(dialog, "Отмена"));
		Gui.result(again);
	}

	@Test
	public void databaseDialogShowsAFailureAndGivesTheParametersOrNull() throws Exception {
		List<DBConnectionParameters> tried = new ArrayList<DBConnectionParameters>();
		IDBConnector connector = new IDBConnector() {
			// The first call fails with IllegalStateException("no server") and later calls
			// succeed; every call is recorded in tried.
			@Override
			public void connect(DBConnectionParameters parameters) {
				tried.add(parameters);
				if (tried.size() == 1) {
					throw new IllegalStateException("no server");
				}
			}

			@Override
			public void cancelConnect() {
			}
		};
		Future<DBConnectionParameters> connected = Gui.start(() -> new ConnectToDBDialog((JFrame) null, connector,
				new DBConnectionParameters("host", "db", "user", null)).showForm());
		ConnectToDBDialog dialog = Gui.window(ConnectToDBDialog.class, "Подключиться");
		Gui.type(Gui.find(dialog, JPasswordField.class), "secret");
		Gui.click(Gui.button(dialog, "Подключиться"));
		// The error window is titled with the exception's message.
		MessageDialog error = Gui.window(MessageDialog.class, "no server");
		// The details button reveals the stack trace, whose text names the exception class.
		Gui.click(Gui.button(error, "Подробнее  >>>"));
		Gui.idle();
		assertTrue(((JEditorPane) Gui.find(error, JScrollPane.class).getViewport().getView()).getText().contains("IllegalStateException"));
		Gui.click(Gui.button(error, "Закрыть"));
		Gui.click(Gui.button(dialog, "Отмена"));
		Gui.idle();
		assertTrue(dialog.isShowing());
		Gui.click(Gui.button(dialog, "Подключиться"));
		// The second connect succeeds, and showForm returns the parameters with the typed
		// password.
		DBConnectionParameters parameters = Gui.result(connected);
		assertEquals("db", parameters.getDbName());
		assertEquals("secret", parameters.getUserPassword());
		assertEquals(2, tried.size());

		// The same dialog shown again keeps three text fields and returns null when closed with
		// Escape.
		Future<DBConnectionParameters> again = Gui.start(dialog::showForm);
		Gui.window(ConnectToDBDialog.class, "Подключиться");
		assertEquals(3, Gui.onEdt(() -> Gui.findAll(dialog, JTextField.class).size()).intValue());
		Gui.key(Gui.find(dialog, JTextField.class), KeyEvent.VK_ESCAPE, 0);
		assertNull(Gui.result(again));

		// Parameters that are all null still build the dialog, and Escape again yields null.
		Future<DBConnectionParameters> cancelled = Gui.start(() -> new ConnectToDBDialog((JFrame) null, connector,
				new DBConnectionParameters(null, null, null, null)).showForm());
		Gui.key(Gui.find(Gui.window(ConnectToDBDialog.class, "Подключиться"), JTextField.class), KeyEvent.VK_ESCAPE, 0);
		assertNull(Gui.result(cancelled));
	}
}
