package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.prefs.Preferences;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.g4.io3.ui.ConnectionParameters;
import ru.g4.io3.ui.IConnectionConfigurator;
import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicPasswordField;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;

/**
 * Диалоговое окно соединения с удаленным сервером.
 * 
 */
public class ConnectionDialog extends BasicDialog
{
  private static final String HOST_NAME_PREF = "hostName";
  private static final String USER_NAME_PREF = "userName";

  private BasicTextButton connectButton;
  private CancelButton cancelButton;
  private BasicTextField addressText;
  private BasicTextField userText;
  private BasicPasswordField passwordText;

  /**
   * Экземпляр конфигуратора соединения, который содержит информацию для
   * подключения к удаленному источнику данных.
   */
  private IConnectionConfigurator configurator;

  /**
   * Конструктор.
   * 
   * @param owner
   * @throws HeadlessException
   */
  public ConnectionDialog(JFrame owner, IConnectionConfigurator configurator)
    throws HeadlessException
  {
    super(owner, true);
    
    this.configurator = configurator; 
  }

  /**
   * Builds the panel before reading parameters, because the text fields are created by
   * createMainPanel and are null until then. The configurator's parameters take precedence; stored
   * preferences are read only when it has none, and the password is never restored.
   */
  public void showForm()
  {
    JPanel mainPanel = createMainPanel();
    setContentPane(mainPanel);
    
    setTitle(ResourceBundleHandler.getString("Connection"));
    
    setDialogAtCenter(310, 150);
    
    List<Component> components = new ArrayList<Component>();
    components.add(addressText);
    components.add(userText);
    components.add(passwordText);
    components.add(connectButton);
    components.add(cancelButton);

    ConnectionParameters connectionParameters = configurator.getConnectionParameters();
    if (connectionParameters == null)
    {
      connectionParameters = loadConnectionParameters();
    }

    addressText.setText(connectionParameters.getAddress());
    userText.setText(connectionParameters.getUserName());

    // Focus starts on the first empty field: index 0 is the address, 1 the user name, 2 the
    // password. With both address and user filled, the user lands directly in the password field.
    int defaultComponentIndex;
    if (addressText.getText().equals(""))
    {
      defaultComponentIndex = 0;
    }
    else if (userText.getText().equals(""))
    {
      defaultComponentIndex = 1;
    }
    else
    {
      defaultComponentIndex = 2;
    }

    setFormFocusTraversalPolicy(components, defaultComponentIndex);

    // The dialog is modal (super(owner, true)), so this call blocks until the dialog is disposed
    // after a successful connection or closed by the user.
    setVisible(true);
  }

  private JPanel createMainPanel()
  {
    connectButton = new BasicTextButton(ResourceBundleHandler.getString("Button_Connect"));

    // добавим обработчик на кнопку "подключиться"
    connectButton.addActionListener(new ConnectButtonListener());

    cancelButton = new CancelButton();

    JPanel buttonsPanel = new JPanel();
    buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
    buttonsPanel.add(Box.createHorizontalGlue());
    buttonsPanel.add(connectButton);
    buttonsPanel.add(Box.createHorizontalStrut(10));
    buttonsPanel.add(cancelButton);

    EnterKeyOnComponentListener listener = new EnterKeyOnComponentListener(connectButton);

    addressText = new BasicTextField(10);
    addressText.addKeyListener(listener);
    userText = new BasicTextField(10);
    userText.addKeyListener(listener);
    passwordText = new BasicPasswordField(10);
    passwordText.addKeyListener(listener);

    JPanel mainPanel = new JPanel();

    // здесь используем GridBagLayout
    mainPanel.setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = DefaultInsets.INPUT_INSETS;

    // надписи
    c.weightx = 0.0;
    c.gridy = 0;
    mainPanel.add(new BasicLabel(ResourceBundleHandler.getString("ConnectionDialog_Address")), c);

    c.gridy = 1;
    mainPanel.add(new BasicLabel(ResourceBundleHandler.getString("UserName")), c);

    c.gridy = 2;
    mainPanel.add(new BasicLabel(ResourceBundleHandler.getString("Password")), c);

    // поля ввода
    c.weightx = 1.0;
    c.gridx = 1;
    c.gridy = 0;
    mainPanel.add(addressText, c);

    c.gridy = 1;
    mainPanel.add(userText, c);

    c.gridy = 2;
    mainPanel.add(passwordText, c);

    // кнопки
    c.gridy = 3;
    c.gridx = 0;
    c.weighty = 1.0;
    c.gridwidth = GridBagConstraints.REMAINDER; // последнее поле в строке
    c.anchor = GridBagConstraints.SOUTHEAST;

    mainPanel.add(buttonsPanel, c);

    return mainPanel;
  }

  /**
   * Загружает из файла настроек параметры соединения с удаленным хостом.
   * 
   * @return параметры соединения
   */
  private ConnectionParameters loadConnectionParameters()
  {
    // The host and user name default to empty strings when nothing is stored, which makes showForm
    // put focus on the address field.
    Preferences pref = getClassNode();

    String host = pref.get(HOST_NAME_PREF, "");
    String user = pref.get(USER_NAME_PREF, "");

    return new ConnectionParameters(host, user, null);
  }

  /**
   * Сохранить данные для входа в файл настроек.
   * 
   * @param parameters
   *          параметры соединения
   */
  private void saveConnectionParameters(ConnectionParameters parameters)
  {
    // A null argument is ignored. Only the address and user name are written; the password is
    // never stored in preferences.
    if (parameters != null)
    {
      Preferences pref = getClassNode();

      pref.put(HOST_NAME_PREF, parameters.getAddress());

      pref.put(USER_NAME_PREF, parameters.getUserName());
    }
  }

  /**
   * Получить узел для текущего класса.
   * 
   * @return узел конфигурации
   */
  private Preferences getClassNode()
  {
    // The preferences node is per owner class. For example, an owner of class MainFrame reads and
    // writes under the package node's child "MainFrame", so dialogs opened from different frames
    // keep separate host and user values. Without an owner the package node itself is used.
    String nodeName = "";

    if (getOwner() != null)
    {
      nodeName = getOwner().getClass().getSimpleName();
    }

    Preferences rootNode = Preferences.userNodeForPackage(getClass());

    if (!"".equals(nodeName))
    {
      return rootNode.node(nodeName);
    }

    return rootNode;
  }

  /**
   * Disables only the input fields and buttons, not the window itself, so the modal dialog stays
   * on screen and repaints while a connection attempt is in progress.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    addressText.setEnabled(enabled);
    userText.setEnabled(enabled);
    passwordText.setEnabled(enabled);
    connectButton.setEnabled(enabled);
    cancelButton.setEnabled(enabled);
  }

  /**
   * Слушатель события click для кнопки "Подключиться".
   */
  class ConnectButtonListener implements ActionListener
  {
    /**
     * The password is read here, on the event thread, before the form is locked; the background
     * task only sees this snapshot.
     */
    public void actionPerformed(ActionEvent e)
    {
      // считаем данные для соединения с сервером из диалога
      ConnectionParameters parameters = new ConnectionParameters(addressText.getText(), userText.getText(), passwordText.getPasswordText());

      // блокируем диалог
      setEnabled(false);

      // выполняем подключение
      ExecutorService executorService = Executors.newSingleThreadExecutor();

      // The connection runs on its own thread so the event thread is not blocked. Each click
      // creates a new single-thread executor; shutdown lets its thread end after the attempt.
      Future<?> future = executorService.submit(new ConnectionRunnable(parameters));
      executorService.shutdown();

      // выполняем задание, проверяющее результат работы подключения
      Timer timer = new Timer("CheckConnectionTimer");

      // The first poll is after 200 ms, then every 250 ms. The timer thread keeps running until
      // the task sees the Future done and cancels it.
      timer.schedule(new ConnectionTimerTask(future, timer), 200L, 250L);
    }
  }

  /**
   * Фоновое задание, устанавливающее параметры соединения с удаленным ресурсом.
   */
  class ConnectionRunnable implements Runnable
  {
    /**
     * Хранимые параметры соединения с удаленным ресурсом.
     */
    private ConnectionParameters parameters;

    /**
     * Конструктор.
     * 
     * @param parameters
     *          параметры соединения с удаленным ресурсом
     */
    public ConnectionRunnable(ConnectionParameters parameters)
    {
      this.parameters = parameters;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
      configurator.setConnectionParameters(parameters);
    }
  }

  /**
   * Задание, выполняемое контроллером, проверяет, завершен ли процесс
   * подключения; изменяет поля и кнопки формы в соответствии с результатом
   * работы потока: если подключение выполнено - закрывает диалог; если нет -
   * разблокирует форму.
   */
  class ConnectionTimerTask extends TimerTask
  {
    /**
     * Объект типа <code>Future</code>, динамически отображающий текущее
     * состояние процесса подключения к серверу.
     */
    Future<?> future;
    /**
     * Таймер, использующийся для контроля за выполнением фонового потока
     * (отложенного контроллера).
     */
    Timer timer;

    /**
     * Конструктор.
     * 
     * @param future
     *          динамически отображающий текущее состояние процесса подключения
     *          к серверу.
     * @param timer
     *          таймер, инициализировавший процедуру фоновой оброботки процесса
     *          подключения
     */
    public ConnectionTimerTask(Future<?> future, Timer timer)
    {
      this.future = future;
      this.timer = timer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.TimerTask#run()
     */
    public void run()
    {
      // Polls on the timer thread; the outcome is handled on the event dispatch thread.
      // Success is decided by configurator.isConnected(), not by the Future's result, so an
      // exception thrown inside setConnectionParameters is treated as a failed connection.
      if (future.isDone())
      {
        // Cancelled first so that no later tick repeats the save, dispose or unlock.
        timer.cancel();

        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            if (configurator.isConnected())
            {
              // соединение успешно - закрываем диалог
              saveConnectionParameters(configurator.getConnectionParameters());

              dispose();
            }
            else
            {
              // не удалось подключиться - разблокируем диалог
              setEnabled(true);

              //очищаем пароль
              passwordText.setText(""); 
              
              // переносим фокус на поле Пароль
              passwordText.requestFocus();
            }
          }
        });

        // FIXME выводить сообщение об ошибке?
      }
    }
  }
}
