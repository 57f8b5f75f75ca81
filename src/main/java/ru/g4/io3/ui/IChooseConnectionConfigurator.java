/*
 * Accepts connection parameters, reports connection state, and exposes an address list and user
 * credentials.
 */
package ru.g4.io3.ui;

import java.util.List;

public interface IChooseConnectionConfigurator {
	void setConnectionParameters(ConnectionParameters parameters);	
	boolean isConnected();	
	List<String> getAddressList();
	String getUserName();
	String getUserPassword();
}
