/*
 * Launches an AuthorizationDialog with no owner frame, passing this class as the configurator that
 * stores whatever parameters the dialog hands back. isAuthorized is true once non-null parameters
 * have been set, and setting null makes it false again.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Frame;

import ru.g4.io3.ui.AuthorizationParameters;
import ru.g4.io3.ui.IAuthorizationConfigurator;
import ru.g4.io3.ui.swing.forms.AuthorizationDialog;

public class TestAuthorizationDialog implements IAuthorizationConfigurator{

	private AuthorizationParameters authorizationParameters;

	public void setAuthorizationParameters(AuthorizationParameters parameters) {
		this.authorizationParameters = parameters;
	}

	public AuthorizationParameters getAuthorizationParameters() {
		return authorizationParameters;
	}

	public boolean isAuthorized() {
		return authorizationParameters != null;
	}
	
	public static void main(String arg[]){
		TestAuthorizationDialog tester = new TestAuthorizationDialog();
		AuthorizationDialog dialog = new AuthorizationDialog( (Frame) null, tester);
		dialog.showForm();
	}
}
