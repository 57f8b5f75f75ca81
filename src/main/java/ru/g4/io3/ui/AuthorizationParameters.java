/*
 * Immutable holder that pairs a user name with a password; both are set once by the constructor
 * and afterwards only read.
 */
package ru.g4.io3.ui;

/**
 * Параметры авторизации: имя пользователя и пароль.
 */
public class AuthorizationParameters {

	private final String userName;
	private final String userPassword;

	public AuthorizationParameters(String userName, String userPassword) {
		this.userName = userName;
		this.userPassword = userPassword;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return userPassword;
	}
}
