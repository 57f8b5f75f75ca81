package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import ru.g4.io3.ui.DBConnectionParameters;
import ru.g4.io3.ui.IDBConnector;
import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicPasswordField;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.utils.Utils;

/**
 * Форма ввода параметров подключения к базе данных.
 */
public class ConnectToDBDialog extends BasicDialog {
	private static final long serialVersionUID = 2883112228076318195L;

	/**
     * Константа для определения действия "Закрыть диалоговое окно"
     */
    private static final String CLOSE_FORM_ACTION = "closeForm";
    /**
     * Константа для определения действия "Отменить подключение в БД"
     */
    private static final String CANCEL_CONNECT_ACTION = "cancelConnect";

    /**
     * Название настройки для хранения значения имени хоста, к которому последний раз
     * подключались.
     */
    private static final String HOST_NAME_PREF = "hostName";
    /**
     * Название настройки для хранения значения имени БД, к которой последний раз
     * подключались.
     */
    private static final String DB_NAME_PREF = "dbName";
    /**
     * Название настройки для хранения значения имени пользователя БД, к которой
     * последний раз подключались.
     */
    private static final String USER_NAME_PREF = "userName";

    /**
     * Заголовок формы.
     */
    private String title;

    /**
     * Текстовое поле для ввода адреаса хоста подключения
     */
    private BasicTextField hostTextField;
    /**
     * Текстовое поле для ввода имени БД.
     */
    private BasicTextField dbNameTextField;
    /**
     * Текстовое поле для ввода имени пользователя.
     */
    private BasicTextField userNameTextField;
    /**
     * Текстовое поле для ввода пароля.
     */
    private BasicPasswordField passwordField;

    /**
     * Объект подключения к БД.
     */
    private IDBConnector dbConnector;

    /**
     * Параметры подключения к БД.
     */
    private DBConnectionParameters parameters;

    /**
     * Таймер проверки открытия соединения с БД.
     */
    private Timer checkConnectTimer;

    /**
     * Кнока закрытия (отмены) диалогового окна, или отмены подключения к БД.
     */
    private BasicTextButton cancelButton;

    /**
     * Кнопка подключения.
     */
    private BasicTextButton connectButton;

    /**
     * Создаёт новый объект формы подключения к БД.
     * 
     * @param owner
     *                  Окно- владелец, из которого вызывается форма.
     * @param dbConnector
     *                  Объект подключения к БД
     * @param initialParameters
     *                  Изначальные параметры подключения.
     */
    public ConnectToDBDialog(final JFrame owner, final IDBConnector dbConnector, final DBConnectionParameters initialParameters) {
        // The dialog is modal: showForm blocks in setVisible until dispose.
        super(owner, true);
        this.dbConnector = dbConnector;
        this.parameters = initialParameters;
    }

    /**
     * Создаёт новый объект формы подключения к БД.
     * 
     * @param owner
     *                  Окно- владелец, из которого вызывается форма.
     * @param dbConnector
     *                  Объект подключения к БД
     * @param initialParameters
     *                  Изначальные параметры подключения.
     */
    public ConnectToDBDialog(final JDialog owner, final IDBConnector dbConnector, final DBConnectionParameters initialParameters) {
        super(owner, true);
        this.dbConnector = dbConnector;
        this.parameters = initialParameters;
    }

    /**
     * Создаёт новый объект формы подключения к БД.
     * 
     * @param owner
     *                  Окно- владелец, из которого вызывается форма.
     * @param dbConnector
     *                  Объект подключения к БД
     * @param title
     *                  Заголовок формы
     * @param initialParameters
     *                  Изначальные параметры подключения.
     */
    public ConnectToDBDialog(final JFrame owner, final IDBConnector dbConnector, final String title, final DBConnectionParameters initialParameters) {
        super(owner, true);
        this.dbConnector = dbConnector;
        this.title = title;
        this.parameters = initialParameters;
    }

    /**
     * Создаёт новый объект формы подключения к БД.
     * 
     * @param owner
     *                  Окно- владелец, из которого вызывается форма.
     * @param dbConnector
     *                  Объект подключения к БД
     * @param title
     *                  Заголовок формы
     * @param initialParameters
     *                  Изначальные параметры подключения.
     */
    public ConnectToDBDialog(final JDialog owner, final IDBConnector dbConnector, final String title, final DBConnectionParameters initialParameters) {
        super(owner, true);
        this.dbConnector = dbConnector;
        this.title = title;
        this.parameters = initialParameters;
    }

    /**
     * Зарускает форму ввода и возвращает введённые данные.
     * 
     * @return Введённые данные подключения, или <code>null</code> в случае закрытия
     *         формы по кнопке отмены.
     */
    public DBConnectionParameters showForm() {
        // init must run before setVisible because it builds all the components. Each call to
        // showForm builds them again, in place of the old ones.
        init();
        setVisible(true);
        return parameters;
    }

    /**
     * Первоначальные установки компонентов формы.
     */
    private void init() {
        // Инициализация компонентов
        cancelButton = new BasicTextButton(ResourceBundleHandler.getString("Button_Cancel"));
        CancelButtonListener cancelButtonListener = new CancelButtonListener();
        cancelButton.addActionListener(cancelButtonListener);
        // Escape is routed to the same action as the Cancel button. During a connection attempt it
        // therefore cancels the connection, and otherwise it closes the form.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "esc");
        getRootPane().getActionMap().put("esc", cancelButtonListener);
        // The action command works as a state flag. CLOSE_FORM_ACTION means idle, and
        // CANCEL_CONNECT_ACTION means a connection attempt is running. CancelButtonListener
        // branches on it.
        cancelButton.setActionCommand(CLOSE_FORM_ACTION);

        connectButton = new BasicTextButton(ResourceBundleHandler.getString("Button_Connect"));
        connectButton.addActionListener(new ConnectButtonListener());
        // Pressing Enter in any of the input fields triggers the Connect button.
        EnterKeyOnComponentListener enterListener = new EnterKeyOnComponentListener(connectButton);

        hostTextField = new BasicTextField(15);
        hostTextField.addKeyListener(enterListener);

        dbNameTextField = new BasicTextField(15);
        dbNameTextField.addKeyListener(enterListener);

        userNameTextField = new BasicTextField(15);
        userNameTextField.addKeyListener(enterListener);

        passwordField = new BasicPasswordField(15);
        passwordField.addKeyListener(enterListener);

        arrangeComponents(connectButton, cancelButton);

        // When no parameters are passed, the values saved from the last connection are loaded. The
        // password is never saved or restored.
        if (parameters != null) {
            setParameterValues();
        } else {
            parameters = loadConnectionParameters();
            setParameterValues();
        }

        // The list order is the tab order. The first element gets focus, so the aim is to focus
        // the first empty field, or the password when the other fields are all filled.
        List<Component> focusComponents = new ArrayList<Component>();
        focusComponents.add(passwordField);
        focusComponents.add(connectButton);
        focusComponents.add(cancelButton);

        // Комфокус - на первом не заполненном, начиная с табиндекса равного 0 - снизу
        // вверх
        if (!"".equals(hostTextField.getText()) && !"".equals(dbNameTextField.getText())) {
            focusComponents.add(hostTextField);
            focusComponents.add(dbNameTextField);
            if (!"".equals(userNameTextField.getText())) {
                focusComponents.add(userNameTextField);
            } else {
                focusComponents.add(0, userNameTextField);
            }
        } else {
            // When the host or database is empty, focus starts on the host, followed by the db and
            // user fields, then the password.
            focusComponents.add(0, hostTextField);
            focusComponents.add(1, dbNameTextField);
            focusComponents.add(2, userNameTextField);
        }

        setFormFocusTraversalPolicy(focusComponents);

        // Сбрасываем параметры: при закрытии окна без подключения возвращается null
        parameters = null;

        setDialogAtCenter(310, 170);
        setTitle(title == null ? ResourceBundleHandler.getString("ConnectToDBDialog_ConnectionToDB") : title);
    }

    /**
     * Установка значений полей на форме, в соответствии с выбранными параметрами
     * подключения.
     */
    private void setParameterValues() {
        // The DBConnectionParameters password is never copied into the field, so it always opens
        // empty.
        hostTextField.setText(parameters.getAddress());
        dbNameTextField.setText(parameters.getDbName());
        userNameTextField.setText(parameters.getUserName());
    }

    /**
     * Задаёт расположение интерфейсных компонентов.
     * 
     * @param connectButton
     *                  Кнопка "Соединиться".
     * @param cancelButton
     *                  Кнока "Отмена".
     */
    private void arrangeComponents(final BasicTextButton connectButton, final BasicTextButton cancelButton) {
        Container contentPane = getContentPane();
        // A second showForm builds the components anew, so the old ones go first.
        contentPane.removeAll();
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = DefaultInsets.INPUT_INSETS;
        // Column 1
        contentPane.add(new BasicLabel(ResourceBundleHandler.getString("ConnectToDBDialog_Host")), c);
        c.gridy = 1;
        contentPane.add(new BasicLabel(ResourceBundleHandler.getString("ConnectToDBDialog_DataBaseName")), c);
        c.gridy = 2;
        contentPane.add(new BasicLabel(ResourceBundleHandler.getString("UserName")), c);
        c.gridy = 3;
        contentPane.add(new BasicLabel(ResourceBundleHandler.getString("Password")), c);

        // Column 2
        c.gridy = 0;
        // Labels go in column 0 with no weight, and the fields go in column 1 with weightx 1, so
        // only the fields stretch when the dialog is resized.
        c.gridx = 1;
        c.weightx = 1.;
        contentPane.add(hostTextField, c);
        c.gridy = 1;
        contentPane.add(dbNameTextField, c);
        c.gridy = 2;
        contentPane.add(userNameTextField, c);
        c.gridy = 3;
        contentPane.add(passwordField, c);

        // Last row - buttons
        c.gridy = 4;
        // The buttons row spans both columns, and weighty makes it take the extra height, anchored
        // to the bottom.
        c.gridwidth = 2;
        c.gridx = 0;
        c.weighty = 1.;
        c.anchor = GridBagConstraints.SOUTH;
        contentPane.add(createButtonsPanel(connectButton, cancelButton), c);
    }

    /**
     * Создание панели с кнопками подсоединения к БД и закрытия формы.
     * 
     * @param connectButton
     *                  Кнопка подключения.
     * @param cancelButton
     *                  Кнопка закрытия формы.
     * @return Созданная панель с кнопками.
     */
    private JPanel createButtonsPanel(final BasicTextButton connectButton, final BasicTextButton cancelButton) {
        Insets insets = DefaultInsets.INPUT_INSETS;
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        // The glue pushes the buttons to the right. The gap between them equals the left inset
        // plus the right inset, and a trailing strut of the right inset lines them up with the
        // field edge.
        buttonsPanel.add(Box.createHorizontalGlue());
        buttonsPanel.add(connectButton);
        buttonsPanel.add(Box.createHorizontalStrut(insets.left + insets.right));
        buttonsPanel.add(cancelButton);
        buttonsPanel.add(Box.createHorizontalStrut(insets.right));
        return buttonsPanel;
    }

    /**
     * Загружает сохранённые параметры подключения к БД (без пароля).
     * 
     * @return Загруженные параметры подключения.
     */
    private DBConnectionParameters loadConnectionParameters() {
        Preferences pref = getClassNode();
        Window owner = getOwner();
        if (owner != null) {
            // The owner class name is nested again under the node getClassNode already made from
            // the owner's simple name, so the saved values are kept per owner window type.
            pref = pref.node(owner.getClass().getName());
        }
        String host = pref.get(HOST_NAME_PREF, "");
        String dbName = pref.get(DB_NAME_PREF, "");
        String user = pref.get(USER_NAME_PREF, "");
        // The password is null because only the host, database and user are stored.
        return new DBConnectionParameters(host, dbName, user, null);
    }

    /**
     * Сохраняет настроечные параметры подключения к БД.
     */
    private void saveConnectionParameters() {
        // The node path must match loadConnectionParameters exactly, or the saved values will not
        // be read back.
        if (parameters != null) {
            Preferences pref = getClassNode();
            Window owner = getOwner();
            if (owner != null) {
                pref = pref.node(owner.getClass().getName());
            }
            // These values go to the user preferences store. The password is left out on purpose
            // in the sense that it is never written by this method.
            pref.put(HOST_NAME_PREF, parameters.getAddress());
            pref.put(DB_NAME_PREF, parameters.getDbName());
            pref.put(USER_NAME_PREF, parameters.getUserName());
        }
    }

    /**
     * Возвращает объект класса {@link Preferences} - узел настроек пакета текущего
     * класса. Если у формы есть окно-владелец, возвращается дочерний узел с простым
     * именем класса владельца.
     * 
     * @return Объект класса {@link Preferences} для хранения настроек формы.
     */
    private Preferences getClassNode() {
        String nodeName = "";
        if (getOwner() != null){
            nodeName = getOwner().getClass().getSimpleName();
        }
        // The root node depends on this dialog's package, so subclasses in other packages use a
        // different node.
        Preferences rootNode = Preferences.userNodeForPackage(getClass());
        if (!"".equals(nodeName)) {
            return rootNode.node(nodeName);
        } else {
            return rootNode;
        }
    }

    /**
     * Задаёт возможность или невозможность редактирования полей ввода.
     * 
     * @param enabled
     *                  Если <code>true</code> - поля доступны для редактирования;
     *                  если <code>false</code> - нет.
     */
    private void setFieldsEnabled(final boolean enabled) {
        hostTextField.setEnabled(enabled);
        dbNameTextField.setEnabled(enabled);
        userNameTextField.setEnabled(enabled);
        passwordField.setEnabled(enabled);
    }

    /**
     * Слушатель нажатий на кнопку "Соединиться".
     */
    private class ConnectButtonListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent e) {
            // The parameters are captured and saved before the connection attempt starts, so the
            // entered values are remembered even if the connection fails.
            parameters = new DBConnectionParameters(hostTextField.getText(), dbNameTextField.getText(), userNameTextField
                    .getText(), passwordField.getPasswordText());
            saveConnectionParameters();
            // Синхронизация графического интерфейса
            connectButton.setEnabled(false);
            setFieldsEnabled(false);
            cancelButton.setActionCommand(CANCEL_CONNECT_ACTION);
            // A new single-thread executor is created for each attempt; shutdown lets its thread
            // end after the attempt.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> future = executor.submit(new ConnectToDBTask());
            executor.shutdown();
            checkConnectTimer = new Timer("CheckDBConnectionTimer");
            // The future is polled every 500 ms, with the first check after 500 ms.
            checkConnectTimer.schedule(new CheckConnectTimerTask(future), 500, 500);
        }
    }

    /**
     * Слушатель нажатий на кнопку "Закрыть"/"Отменить". Также слушает нажатия клавиши
     * ESC.
     */
    private class CancelButtonListener extends AbstractAction {

        private static final long serialVersionUID = -4769473387195667861L;

        @Override
        public void actionPerformed(final ActionEvent e) {
            // Если идёт подключение в другом потоке - отменяем его
            if (cancelButton.getActionCommand().equals(CANCEL_CONNECT_ACTION)) {
                // Отмена подключения к БД
                checkConnectTimer.cancel();
                dbConnector.cancelConnect();
                // Синхронизация графического интерфейса
                cancelButton.setActionCommand(CLOSE_FORM_ACTION);
                connectButton.setEnabled(true);
                setFieldsEnabled(true);
            } else {
                // Закрытие формы
                parameters = null;
                dispose();
            }
        }
    }

    /**
     * Класс задачи подключения к БД.
     */
    private class ConnectToDBTask implements Runnable {

        @Override
        public void run() {
            // This runs on the executor thread. Any exception from connect is reported through
            // Future.get in the timer task.
            dbConnector.connect(parameters);
        }

    }

    /**
     * Задача проверки состояния выполнения подключения к БД.
     */
    private class CheckConnectTimerTask extends TimerTask {

        /**
         * Объект класса {@link Future} задачи попытки подключения к БД.
         */
        private Future<?> future;

        /**
         * Создаёт новый объект задачи проверки состояния выполнения подключения к БД.
         * 
         * @param future
         *                  Объект класса {@link Future} задачи попытки подключения к БД.
         */
        public CheckConnectTimerTask(final Future<?> future) {
            this.future = future;
        }

        @Override
        public void run() {
            // The timer cancels itself once the task completes, whether or not the connection
            // succeeded.
            if (future.isDone()) {
                checkConnectTimer.cancel();
                // The outcome is handled on the event thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // get rethrows a failure of connect wrapped in ExecutionException. On
                            // success the dialog is disposed, and showForm returns the parameters.
                            future.get();
                            dispose();
                        } catch (Exception connectException) {
                            // On failure the error is shown and the dialog stays open. The fields
                            // stay disabled and Cancel keeps the cancel-connection command.
                            MessageDialog.showForm(ConnectToDBDialog.this,
                                    MessageDialogOptions.ERROR_MESSAGE,
                                    ResourceBundleHandler.getString("Message_ErrorConnection"),
                                    MessageFormat.format(ResourceBundleHandler.getString("ConnectToDBDialog_ConnectError"),
                                            connectException.toString()),
                                    Utils.dumpThrowable(connectException));
                        }
                    }
                });
            }
        }

    }

}
