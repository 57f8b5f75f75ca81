/*
 * Immutable holder of the four values needed to reach a database: server address, database name,
 * user name and password.
 */
package ru.g4.io3.ui;

/**
 * Параметры подключения к базе данных: сервер, имя базы, имя пользователя и пароль.
 */
public class DBConnectionParameters {

	private final String address;
	private final String dbName;
	private final String userName;
	private final String userPassword;

	/**
	 * Values are stored exactly as passed, with no checks. The argument order is address, database
	 * name, user name, password, so two swapped strings still compile.
	 */
	public DBConnectionParameters(String address, String dbName, String userName, String userPassword) {
		this.address = address;
		this.dbName = dbName;
		this.userName = userName;
		this.userPassword = userPassword;
	}

	public String getAddress() {
		return address;
	}

	public String getDbName() {
		return dbName;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return userPassword;
	}
}
