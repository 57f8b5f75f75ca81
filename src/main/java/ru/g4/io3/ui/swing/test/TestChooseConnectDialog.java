/*
 * Opens a ChooseConnectionDialog with this class as its configurator, which gives fixed answers
 * and prints whatever parameters the dialog sends back.
 */
package ru.g4.io3.ui.swing.test;

import java.util.ArrayList;
import java.util.List;

import ru.g4.io3.ui.ConnectionParameters;
import ru.g4.io3.ui.IChooseConnectionConfigurator;
import ru.g4.io3.ui.swing.forms.ChooseConnectionDialog;

public class TestChooseConnectDialog implements IChooseConnectionConfigurator {

    /**
     * No user name is offered; getUserPassword below likewise returns null.
     */
    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getUserPassword() {
        return null;
    }

    /**
     * Always reports a live connection.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void setConnectionParameters(ConnectionParameters parameters) {
        // Prints the address, the user and the password to standard output, each on its own line.
        System.out.println("Получены параметры:\n"+
                "адрес - "+parameters.getAddress()+"\n"+
                "пользователь - "+parameters.getUserName()+"\n"+
                "пароль - "+parameters.getUserPassword());
    }

    @Override
    public List<String> getAddressList() {
        List<String> list= new ArrayList<String>();
        list.add("long-long-long-address1");
        list.add("long-long-long-address2");
        list.add("long-long-long-address3");
        list.add("long-long-long-address4");
        list.add("long-long-long-address5");
        return list;
    }
    public static void main(String[] arg){
        TestChooseConnectDialog testDialog= new TestChooseConnectDialog();
        // The dialog gets no owner frame.
        ChooseConnectionDialog chooseDialog= new ChooseConnectionDialog(null,testDialog);
        chooseDialog.showForm();
    }
}
