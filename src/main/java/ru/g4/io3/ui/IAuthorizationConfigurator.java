/*
 * Sets and reads authorization parameters and reports whether authorization succeeded.
 */
package ru.g4.io3.ui;

public interface IAuthorizationConfigurator {
	
	void setAuthorizationParameters(AuthorizationParameters parameters);	
	AuthorizationParameters getAuthorizationParameters();
	boolean isAuthorized();
	
}
