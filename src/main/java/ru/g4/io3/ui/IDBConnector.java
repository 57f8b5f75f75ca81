/*
 * Starts a connection from database connection parameters and offers a way to cancel it.
 */
package ru.g4.io3.ui;

public interface IDBConnector {
	public void connect(DBConnectionParameters parameters);
	public void cancelConnect();
}
