/*
 * Stores and returns connection parameters and reports whether a connection is established.
 */
package ru.g4.io3.ui;

public interface IConnectionConfigurator {
	
	void setConnectionParameters(ConnectionParameters parameters);	
	ConnectionParameters getConnectionParameters();	
	boolean isConnected();
	
}
