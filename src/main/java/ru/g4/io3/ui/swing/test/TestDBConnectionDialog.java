/*
 * Opens a frame with four buttons. Each button builds a DBConnectionParameters preset (full,
 * partial, without user, or null) and opens a ConnectToDBDialog with it, printing the parameters
 * before and the value showForm returns afterwards. The frame serves as the dialog's IDBConnector:
 * connect simulates a slow connection by sleeping in half-second steps while polling a volatile
 * cancel flag. cancelConnect sets that flag, so a running connect stops early without printing
 * success.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.DBConnectionParameters;
import ru.g4.io3.ui.IDBConnector;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.ConnectToDBDialog;

//окно для теситрования диалога
public class TestDBConnectionDialog extends JFrame implements IDBConnector {

    /**
     * Set by cancelConnect; connect clears it when an attempt starts.
     */
    private volatile boolean cancel = false;

    public static void main(String[] args) {
        TestDBConnectionDialog tester = new TestDBConnectionDialog();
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
    public void connect(DBConnectionParameters parameters) {
        // A cancel of an earlier attempt does not stop this one.
        cancel = false;
        // Up to 50 sleeps of 500 ms, about 25 seconds in all; the flag is checked before each
        // sleep, so a cancel takes effect within one 500 ms step.
        for (int i = 0; i < 50 && !cancel; i++) {
            try {
                Thread.sleep(500);
            } catch (Exception ignored) {
            }
        }
        // Success is printed only when the loop ran all 50 steps without a cancel.
        if (!cancel) {
            System.out.println("ПОДКЛЮЧИЛИСЬ");
        }
    }

    /**
     * May be called from a thread other than the one blocked in connect; volatile on the flag
     * makes this write visible to that loop.
     */
    @Override
    public void cancelConnect() {
        System.out.println("подключение отменено");
        cancel = true;
    }

    class ShowDialogListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Starts null, so an unrecognised command opens the dialog with no parameters, the
            // same as empty.
            DBConnectionParameters parameters = null;
            if ("empty".equals(e.getActionCommand())) {
                parameters = null;
            } else if ("partial".equals(e.getActionCommand())) {
                // The partial preset leaves the database name and password null.
                parameters = new DBConnectionParameters("host-b.example", null, "demo_user2", null);
            } else if ("full".equals(e.getActionCommand())) {
                parameters = new DBConnectionParameters("host-a.example", "cf2", "demo_user", "<password>");
            } else if ("woUser".equals(e.getActionCommand())) {
                parameters = new DBConnectionParameters("host-a.example", "cf2", null, "<password>");
            }
            System.out.println("параметры перед запуском -  " + dbConnectParametersToString(parameters));
            // This frame is both the dialog's owner and the connector it calls; the chosen preset
            // is passed in as the starting values.
            ConnectToDBDialog connectToDBDialog = new ConnectToDBDialog(TestDBConnectionDialog.this, TestDBConnectionDialog.this, parameters);
            // The local is replaced by what the dialog returns, so the second print shows its
            // result rather than the preset passed in.
            parameters = connectToDBDialog.showForm();
            System.out.println("параметры после запуска -  " + dbConnectParametersToString(parameters));
        }

    }

    /**
     * Returns null as text for a missing object, otherwise address, database name, user and
     * password joined on one line.
     */
    private String dbConnectParametersToString(DBConnectionParameters par) {
        if (par == null) {
            return "null";
        } else {
            return "host=" + par.getAddress() + "  dbname=" + par.getDbName() + " user = " + par.getUserName() + " password=" + par.getUserPassword();
        }
    }
}
