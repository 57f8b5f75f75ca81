/*
 * Immutable holder of an address, a user name and a password. All three are fixed by the
 * constructor and exposed only through getters; none of them is checked, so any may be null.
 */
package ru.g4.io3.ui;

/**
 * Параметры подключения: адрес, имя пользователя и пароль.
 */
public class ConnectionParameters {

	private final String address;
	private final String userName;
	private final String userPassword;

	public ConnectionParameters(String address, String userName, String userPassword) {
		this.address = address;
		this.userName = userName;
		this.userPassword = userPassword;
	}

	public String getAddress() {
		return address;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return userPassword;
	}
}
