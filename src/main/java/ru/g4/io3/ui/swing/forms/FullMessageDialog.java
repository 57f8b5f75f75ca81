/*
 * Dialog that shows a message through a MessagePanel built from a priority option, a short message
 * and an optional full message. Each static showForm creates a new dialog for a Frame or Dialog
 * owner, fills it with setProperties, then calls the instance showForm to make it visible. The
 * JComponent variants first look up the component's top-level window to pick the owner type. The
 * four-argument variants pass null as the full message.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;

/**
 * Диалог отображения сообщения об ошибке.
 * 
 * 
 */
@Deprecated
public class FullMessageDialog extends BasicDialog
{
  /**
   * Built once, when the class is initialised, from the error-message resource with '!' appended.
   * It is used when no title is given.
   */
  private static final String DEFAULT_TITLE = ResourceBundleHandler.getString("Message_Error") + "!";
  
  /**
   * Конструктор.
   * 
   * @param owner
   *          владелец формы
   */
  public FullMessageDialog(Frame owner)
  {
    super(owner, true);
  }

  /**
   * Конструктор.
   * 
   * @param owner
   *          владелец формы
   */
  public FullMessageDialog(Dialog owner)
  {
    super(owner, true);
  }

  /**
   * Отобразить диалоговое окно сообщения с указанным типом и заголовком.
   * 
   * @param owner
   * @param currentPriority
   * @param title
   * @param fullMessage
   */
  public static void showForm(Dialog owner, MessageDialogOptions currentPriority, String title, String fullMessage, String shortMessage)
  {
    FullMessageDialog dialog = new FullMessageDialog(owner);
    
    dialog.setProperties(currentPriority, title, fullMessage, shortMessage);
    
    dialog.showForm();
  }

  /**
   * Отобразить диалоговое окно сообщения с указанным типом и заголовком.
   * 
   * @param owner
   * @param currentPriority
   * @param title
   * @param fullMessage
   */
  public static void showForm(Frame owner, MessageDialogOptions currentPriority, String title, String fullMessage, String shortMessage)
  {
    FullMessageDialog dialog = new FullMessageDialog(owner);
    
    dialog.setProperties(currentPriority, title, fullMessage, shortMessage);
    
    dialog.showForm();
  }
  
  public static void showForm(JComponent owner, MessageDialogOptions currentPriority, String title, String fullMessage, String shortMessage)
  {
    // getTopLevelAncestor returns null when the component is not inside a window, which falls
    // through to the null-owner branch below.
    Container topLevel = owner.getTopLevelAncestor();
    if (topLevel instanceof Frame)
    {
      showForm((Frame)topLevel, currentPriority, title, fullMessage, shortMessage);
    }
    else if (topLevel instanceof Dialog)
    {
      showForm((Dialog)topLevel, currentPriority, title, fullMessage, shortMessage);
    }
    else
    {
      // The null is cast to Frame to select the Frame overload, since a bare null would match both
      // the Frame and Dialog versions.
      showForm((Frame)null, currentPriority, title, fullMessage, shortMessage);
    }
  }
  
  /**
   * Показать форму.
   * 
   * @param owner
   * @param currentPriority
   * @param title
   * @param shortMessage
   */
  public static void showForm(Dialog owner, MessageDialogOptions currentPriority, String title, String shortMessage)
  {
    FullMessageDialog dialog = new FullMessageDialog(owner);
    
    dialog.setProperties(currentPriority, title, null, shortMessage);
    
    dialog.showForm();
  }
  
  /**
   * Показать форму.
   * 
   * @param owner
   * @param currentPriority
   * @param title
   * @param shortMessage
   */
  public static void showForm(Frame owner, MessageDialogOptions currentPriority, String title, String shortMessage)
  {
    FullMessageDialog dialog = new FullMessageDialog(owner);
    
    dialog.setProperties(currentPriority, title, null, shortMessage);
    
    dialog.showForm();
  }
  
  public static void showForm(JComponent owner, MessageDialogOptions currentPriority, String title, String shortMessage)
  {
    Container topLevel = owner.getTopLevelAncestor();
    if (topLevel instanceof Frame)
    {
      // The short form passes null as the full message into the five-argument overload, so both
      // paths end in the same setProperties call.
      showForm((Frame)topLevel, currentPriority, title, null, shortMessage);
    }
    else if (topLevel instanceof Dialog)
    {
      showForm((Dialog)topLevel, currentPriority, title, null, shortMessage);
    }
    else
    {
      showForm((Frame)null, currentPriority, title, null, shortMessage);
    }
  }
  
  /**
   * Задаёт параметры отображения.
   * 
   * @param currentPriority
   * @param title
   * @param fullMessage
   * @param shortMessage
   */
  protected void setProperties(MessageDialogOptions currentPriority, String title, String fullMessage, String shortMessage)
  {
    //добавляем компонент сообщения на форму
    JPanel mainPanel = new MessagePanel(currentPriority, shortMessage, fullMessage);
    
    if (title != null)
    {
      setTitle(title);
    }
    else
    {
      setTitle(DEFAULT_TITLE);
    }
    
    setContentPane(mainPanel);
    
    pack();
        
    Dimension preferredSize = mainPanel.getPreferredSize();
    
    // Adds 50 pixels to the width with a 200 minimum, and 30 pixels to the height. A 120x80 panel
    // gives 200x110; a 300x100 panel gives 350x130.
    int width = preferredSize.width + 50;
    
    if (width < 200)
    {
      width = 200;
    }
    
    int height = preferredSize.height + 30;
    
    // This explicit size replaces the one pack chose above.
    setSize(width, height);
    // Centres the dialog over its owner, or on screen when there is no owner.
    setLocationRelativeTo(getParent());
        
    setSaveSizeAndLocation(false);
    
    // The focus traversal list holds only the message panel, the single component of this dialog's
    // content pane.
    List<Component> l = new ArrayList<Component>(1);
    l.add(mainPanel);
    
    setFormFocusTraversalPolicy(l);
  }
  
  /**
   * Отображает форму.
   */
  protected void showForm()
  {
    // Instance counterpart of the static showForm methods. It must follow setProperties, which
    // supplies the content, title and size.
    setVisible(true);
  }
}
