/*
 * Stand-alone window for viewing and editing a .properties file as plain text. Opening a file
 * loads it through java.util.Properties and writes each entry into the text area as one key=value
 * line. Saving reverses this: it splits the text into lines, rebuilds a Properties object and
 * stores it to a file the user chooses. Both actions sit on toolbar buttons and on Ctrl-O /
 * Ctrl-S. currentOpenFile links them: it is set after a successful open and preselected in the
 * save chooser. main and both run methods just create the form and show it.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import ru.g4.io3.ui.BasicAction;
import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.optional.CommonFileFilter;
import ru.g4.io3.ui.swing.optional.DefaultDirStorage;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.resources.ButtonIconSet;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;
import ru.g4.utils.log.LoggingUtils;

/**
 * Форма для редактирования и просмотра файла.properties. 
 * Данная форма может запускаться автономно.
 *
 * 
 */
public class EditPropertiesForm extends JFrame
{
  private static final long serialVersionUID = -8727582614532884363L;
  
  private BasicTextArea propertiesTextArea;
  /**
   * File last opened successfully. It only pre-fills the save chooser and is not changed by
   * saving.
   */
  private File currentOpenFile; 
  
  public EditPropertiesForm()
  {
    init();    
  }
  
  /**
   * Инициализация компонентов формы.
   */
  public void init()
  {
    // The actions are built first because their constructors set ACCELERATOR_KEY, which the
    // keyboard registration below reads back.
    OpenFileAction openFileAction = new OpenFileAction();
    SaveFileAction saveFileAction = new SaveFileAction();
    
    JPanel panel = new JPanel();
    setContentPane(panel);
    
    //присвоим комбинации Ctrl-O действие открытия файла, а комбинации Ctrl-S действию сохранения файла
    panel.registerKeyboardAction(openFileAction, (KeyStroke) openFileAction.getValue(Action.ACCELERATOR_KEY), JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the shortcuts fire while focus is anywhere inside
    // the panel, including the text area.
    panel.registerKeyboardAction(saveFileAction, (KeyStroke) saveFileAction.getValue(Action.ACCELERATOR_KEY), JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    
    BasicIconButton openButton = new BasicIconButton();
    openButton.setAction(openFileAction);
    
    BasicIconButton saveButton = new BasicIconButton();
    saveButton.setAction(saveFileAction);
    
    JPanel toolbar = new JPanel();
    toolbar.setLayout(new BoxLayout(toolbar, BoxLayout.X_AXIS));
    toolbar.add(openButton);
    toolbar.add(saveButton);
    toolbar.add(Box.createHorizontalGlue());
    
    propertiesTextArea = new BasicTextArea();
    // Wrapping is off, so each property stays on one visual line and long values scroll
    // horizontally in the scroll pane.
    propertiesTextArea.setLineWrap(false);    
    
    //добавляем все элементы на форму    
    setLayout(new GridBagLayout());    
    // JFrame.setLayout and add forward to the content pane, so the GridBagLayout above replaces
    // the panel's layout. REMAINDER puts each added component on its own row, giving a vertical
    // stack.
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;    
    c.gridwidth = GridBagConstraints.REMAINDER;    
    c.insets = DefaultInsets.INPUT_INSETS;
    
    //добавляем тулбар в самый верх формы
    c.weighty = 0.0;
    add(toolbar, c);
    
    //в центре кидаем саму область для редактирования свойств файла
    c.weighty = 1.0;
    // Only this row gets weighty 1.0, so all extra height from resizing the window goes to the
    // text area.
    add(new JScrollPane(propertiesTextArea), c);
    
    //внизу выравниваем по правому краю кнопку "Закрыть"
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.SOUTHEAST;
    c.weightx = 0.0;
    // With fill NONE and weightx 0 the button keeps its preferred size, and the SOUTHEAST anchor
    // pins it to the lower right of its cell.
    add(new CloseButton(), c);

    setSize(600, 400);
    setLocationRelativeTo(null);
    setTitle(ResourceBundleHandler.getString("EditPropertiesForm_Title") + " *.properties");
    // EXIT_ON_CLOSE ends the whole JVM when this window closes, including when it was opened
    // through run from other code.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);    
  }
  
  /**
   * Парсит файл в формате properties и выставляет его содержимое в текстовую область.
   * 
   * @param file парсимый файл
   * @throws IOException возможная ошибка ввода-вывода
   */
  private void parseAndShowProperties(File file) throws IOException
  {
    // The stream is opened outside the try, so a missing file throws before there is anything to
    // close. Once opened, it is closed in finally even if load fails.
    FileInputStream in = new FileInputStream(file);
    
    try
    {
      //загружаем свойства из файла
      Properties properties = new Properties();
      // load decodes escapes and continuation lines and skips comment lines. The text area
      // therefore shows decoded values, and the file's comments are not shown.
      properties.load(in);
      
      StringBuilder sb = new StringBuilder();
      
      //проходим все созданные свойства и добавляем их пары ключ-значение в текстовую область
      for (Object key : properties.keySet())
      {
        // Entries come out in keySet order, which is the hashtable's order rather than the order
        // in the file.
        sb.append(key).append("=").append(properties.get(key)).append("\n");
      }
      
      //выставляем свойства в текстовую область 
      propertiesTextArea.setText(sb.toString());
    }
    finally
    {
      in.close();
    }
  }
  
  /**
   * Парсит текстовую область со свойствами.<br/>
   * Допустимый формат строки: <code>key=value</code>
   * 
   * @return полученные из текста свойства в объекте <code>Properties</code>
   * @throws Exception в случае возникновения ошибки парсинга
   */
  private Properties parseProperties() throws Exception
  {
    Properties properties = new Properties();
    
    String propertiesText = propertiesTextArea.getText();    
    // Splitting on \n alone still handles \r\n text, because trim on the next line strips the
    // trailing \r.
    String split[] = propertiesText.split("\n");    
    
    for (String line : split)
    {
      line = line.trim();
      
      if (!"".equals(line))
      {
        // Only the first '=' separates name from value, so "a=b=c" gives name "a" and value "b=c".
        // trim applies to the whole line, so " k = v " gives name "k " and value " v".
        int indexOf = line.indexOf("=");
        
        if (indexOf < 0)
        {
          // Any non-blank line without '=' aborts the whole parse, so no partial Properties object
          // is returned.
          throw new Exception(MessageFormat.format(ResourceBundleHandler.getString("EditPropertiesForm_LineParseError"), line));
        }
        
        String name = line.substring(0, indexOf);
        String value = line.substring(indexOf + 1);
        
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        properties.put(name, value);
      }
    }
    
    return properties;
  }
  
  /**
   * Writes the entries in the standard store format, which escapes special characters. The stream
   * is closed in finally even when store fails.
   */
  private void savePropertiesToFile(Properties properties, File file) throws IOException
  {
    FileOutputStream out = new FileOutputStream(file);
    
    try
    {
      properties.store(out, "");
    }
    finally
    {
      out.close();
    }
  }
  
  /**
   * Действие открытия файла.
   */
  private class OpenFileAction extends BasicAction
  {
    private static final long serialVersionUID = -6778540931977700411L;

    public OpenFileAction()
    {
      setActionName(ResourceBundleHandler.getString("Action_OpenFile"));
      
      ButtonIconSet iconSet = new ButtonIconSet(ResourceDescriptor.getIcon(ResourceDescriptor.OPEN_ICON), ResourceDescriptor.getIcon(ResourceDescriptor.OPEN_ICON_SELECTED),
          ResourceDescriptor.getIcon(ResourceDescriptor.OPEN_ICON_PRESSED), ResourceDescriptor.getIcon(ResourceDescriptor.OPEN_ICON_DISABLED));
      
      putValue("buttonSet", iconSet);
      
      //присваиваем сочетание клавиш
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
    }
    
    public void actionPerformed(ActionEvent e)
    {
      CommonFileFilter fileFilter = new CommonFileFilter(ResourceBundleHandler.getString("EditPropertiesForm_PropertiesFiles"));
      fileFilter.addExtension("properties");
      
      // The chooser starts in the directory DefaultDirStorage gives for this form. The chosen file
      // is passed back to DefaultDirStorage before parsing, so that call happens even if reading
      // then fails.
      JFileChooser fileChooser = new JFileChooser(DefaultDirStorage.getDefaultDir(EditPropertiesForm.this));
      fileChooser.setFileFilter(fileFilter);
      fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      fileChooser.setMultiSelectionEnabled(false);
      
      int result = fileChooser.showOpenDialog(EditPropertiesForm.this);      
      
      if (JFileChooser.APPROVE_OPTION == result)
      {
        File file = fileChooser.getSelectedFile();
        
        DefaultDirStorage.saveDefaultDir(EditPropertiesForm.this, file);
        
        // currentOpenFile is assigned only after parsing succeeds, so a failed open leaves it
        // pointing at the previously opened file.
        try
        {
          //парсим text-файл и выставляем его содержимое на форму 
          parseAndShowProperties(file);
                    
          //запоминаем текущий открытый файл
          currentOpenFile = file;
        }
        catch (Throwable ex)
        {
          // Catching Throwable means any failure while reading, not only IOException, ends in this
          // warning dialog instead of escaping the action.
          MessageDialog.showForm(EditPropertiesForm.this, MessageDialogOptions.WARNING_MESSAGE, ResourceBundleHandler.getString("Message_Error"),
              ResourceBundleHandler.getString("EditPropertiesForm_ReadPropertiesError") + ex.toString(), LoggingUtils.dumpThrowable(ex));
        }
      }
    }    
  }
  
  /**
   * Действие сохранения файла.
   */
  private class SaveFileAction extends BasicAction
  {
    private static final long serialVersionUID = -3197100755504743871L;

    public SaveFileAction()
    {
      setActionName(ResourceBundleHandler.getString("Action_SaveFile"));

      ButtonIconSet iconSet = new ButtonIconSet(ResourceDescriptor.getIcon(ResourceDescriptor.SAVE_ICON), ResourceDescriptor.getIcon(ResourceDescriptor.SAVE_ICON_SELECTED),
          ResourceDescriptor.getIcon(ResourceDescriptor.SAVE_ICON_PRESSED), ResourceDescriptor.getIcon(ResourceDescriptor.SAVE_ICON_DISABLED));
      
      putValue("buttonSet", iconSet);
    
      //присваиваем сочетание клавиш
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
    }
        
    public void actionPerformed(ActionEvent e)
    {
      Properties properties = null;
      
      try
      {
        // The text is parsed before the chooser opens, so a malformed line is reported without
        // asking the user for a file.
        properties = parseProperties();
      }
      catch (Throwable ex)
      {
        MessageDialog.showForm(EditPropertiesForm.this, MessageDialogOptions.WARNING_MESSAGE, ResourceBundleHandler.getString("Message_Error"),
            ResourceBundleHandler.getString("EditPropertiesForm_ParsePropertiesError") + ex.getMessage(), LoggingUtils.dumpThrowable(ex));
        
        // не сохраняем, чтобы не затереть файл при ошибке разбора
        return;
      }
      
      CommonFileFilter fileFilter = new CommonFileFilter(ResourceBundleHandler.getString("EditPropertiesForm_PropertiesFiles"));
      fileFilter.addExtension("properties");
      
      JFileChooser fileChooser = new JFileChooser(DefaultDirStorage.getDefaultDir(EditPropertiesForm.this));
      
      if (currentOpenFile != null)
      {
        // Preselecting the opened file makes the file that was loaded the default save target.
        fileChooser.setSelectedFile(currentOpenFile);
      }
      
      fileChooser.setFileFilter(fileFilter);
      fileChooser.setMultiSelectionEnabled(false);
      fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      
      int result = fileChooser.showSaveDialog(EditPropertiesForm.this);
      
      if (JFileChooser.APPROVE_OPTION == result)
      {
        File file = fileChooser.getSelectedFile();
        
        DefaultDirStorage.saveDefaultDir(EditPropertiesForm.this, file);
        
        try
        {          
          savePropertiesToFile(properties, file);
        }
        catch (Throwable ex)
        {
          // The message includes the target file's absolute path, so the user can see which write
          // failed.
          MessageDialog.showForm(EditPropertiesForm.this, MessageDialogOptions.WARNING_MESSAGE, ResourceBundleHandler.getString("Message_Error"), 
              MessageFormat.format(ResourceBundleHandler.getString("EditPropertiesForm_SavePropertiesError"), file.getAbsolutePath()) + ex.toString(), 
              LoggingUtils.dumpThrowable(ex));
        }        
      }
    }    
  }
  
  public static void main(String[] args)
  {
    run();    
  }
  
  /**
   * Отобразить форму редактирования свойств.
   */
  public static void run()
  {
    EditPropertiesForm form = new EditPropertiesForm();    
    
    form.setVisible(true);
  }
  
  /**
   * Ignores its arguments and behaves exactly like run().
   */
  public static void run(String[] args)
  {
    run();
  }
}
