/*
 * Opens a frame with four buttons. Each button loads a different ConnectionParameters preset
 * (full, partial, no user, or null) into a shared field and then opens a ConnectionDialog owned by
 * this frame. The frame also acts as the dialog's IConnectionConfigurator: setConnectionParameters
 * stores and prints what it receives and then blocks, getConnectionParameters returns the field,
 * and isConnected always reports true. The field is printed before the dialog opens and again once
 * showForm returns, so any change made through setConnectionParameters shows up in the console.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.ConnectionParameters;
import ru.g4.io3.ui.IConnectionConfigurator;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.ConnectionDialog;

//окно для теситрования диалога
public class TestConnectionDialog extends JFrame implements IConnectionConfigurator {

    /**
     * Shared state: the listener sets it before each dialog, setConnectionParameters replaces it,
     * and getConnectionParameters hands it back.
     */
    private ConnectionParameters parameters;

    public static void main(String[] args) throws IllegalAccessException, InstantiationException {
        BasicTextButton.class.newInstance();
        TestConnectionDialog tester = new TestConnectionDialog();
        tester.showForm();
    }

    public void showForm() {
        init();
        setVisible(true);
    }

    private void init() {
        ShowDialogListener listener = new ShowDialogListener();
        BasicTextButton showEmptyDialog = new BasicTextButton("Показать диалог с пустыми параметрами");
        showEmptyDialog.setActionCommand("empty");
        showEmptyDialog.addActionListener(listener);
        BasicTextButton showFullDialog = new BasicTextButton("Показать диалог с заполненными параметрами");
        showFullDialog.setActionCommand("full");
        showFullDialog.addActionListener(listener);
        BasicTextButton showPartialDialog = new BasicTextButton("Показать диалог с частью параметров");
        showPartialDialog.setActionCommand("partial");
        showPartialDialog.addActionListener(listener);
        BasicTextButton showWOUserDialog = new BasicTextButton("Показать диалог без пользователя");
        showWOUserDialog.setActionCommand("woUser");
        showWOUserDialog.addActionListener(listener);
        Container contentPane = getContentPane();
        // FlowLayout places buttons in add order, so they appear as full, partial, without user,
        // then empty, not in creation order.
        contentPane.setLayout(new FlowLayout());
        contentPane.add(showFullDialog);
        contentPane.add(showPartialDialog);
        contentPane.add(showWOUserDialog);
        contentPane.add(showEmptyDialog);
        setSize(300, 300);
        setTitle("тест подключения к базе");
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    }

    @Override
    public void setConnectionParameters(ConnectionParameters parameters) {
        // Stands in for a real connection: it stores and prints what arrived and then blocks for
        // about five seconds (10 x 500 ms), so the dialog can be watched during a slow connect.
        this.parameters = parameters;
        System.out.println("Получил параметры " + connectParametersToString(parameters));
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
        }
        System.out.println("Закончили подключение");
    }

    @Override
    public ConnectionParameters getConnectionParameters() {
        return parameters;
    }

    /**
     * Reports connected regardless of what the parameters field holds, even null.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    class ShowDialogListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Each action command selects one preset; a command matching none leaves the previous
            // parameters in place.
            if ("empty".equals(e.getActionCommand())) {
                parameters = null;
            } else if ("partial".equals(e.getActionCommand())) {
                parameters = new ConnectionParameters("host-b.example", "demo_user2", null);
            } else if ("full".equals(e.getActionCommand())) {
                parameters = new ConnectionParameters("host-a.example", "demo_user", "<password>");
            } else if ("woUser".equals(e.getActionCommand())) {
                parameters = new ConnectionParameters("host-a.example", null, "<password>");
            }
            System.out.println("параметры перед запуском -  " + connectParametersToString(parameters));
            // This frame is passed twice, once as the dialog's owner and once as the configurator
            // the dialog works with.
            ConnectionDialog connectionDialog = new ConnectionDialog(TestConnectionDialog.this, TestConnectionDialog.this);
            connectionDialog.showForm();
            System.out.println("параметры после запуска -  " + connectParametersToString(parameters));
        }

    }

    /**
     * Returns the text null for a missing object; otherwise it joins address, user name and
     * password, and string concatenation prints null for any getter that returns null.
     */
    private String connectParametersToString(ConnectionParameters par) {
        if (par == null) {
            return "null";
        } else {
            return "host=" + par.getAddress() + " user = " + par.getUserName() + " password=" + par.getUserPassword();
        }
    }
}
