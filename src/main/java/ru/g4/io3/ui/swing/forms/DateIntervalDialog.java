/*
 * Dialog for choosing a date interval. Every constructor builds the same date panel and OK/Cancel
 * row through init. The two-argument constructors then load an initial interval into the panel.
 * showForm makes the dialog visible and returns whatever the OK listener stored. The panel's
 * contents are copied into the result field only when OK is pressed, so the two stay separate
 * until then.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.components.buttons.OKButton;
import ru.g4.io3.ui.swing.components.panels.DateInterval;
import ru.g4.io3.ui.swing.components.panels.DateIntervalPanel;

/**
 * Диалог ввода интервала дат.
 *
 * 
 */
public class DateIntervalDialog extends BasicDialog
{
  /**
   * Result returned by showForm. Only OkButtonListener assigns it, so it stays null when the
   * dialog is closed any other way, for example by Cancel or the window's close box.
   */
  private DateInterval dateInterval;
  private DateIntervalPanel dateIntervalPanel;
  
  /**
   * Создать диалоговое окно выбора дат.
   * 
   * @param owner владелец окна
   */
  public DateIntervalDialog(JDialog owner)
  {
    super(owner, true);
    
    init();
  }

  /**
   * Создать диалоговое окно выбора дат.
   * 
   * @param owner владелец окна
   */
  public DateIntervalDialog(JFrame owner)
  {
    super(owner, true);
    
    init();
  }

  /**
   * Создать диалоговое окно выбора дат.
   * 
   * @param initialDateInterval инициализирующий интервал
   */
  public DateIntervalDialog(JDialog owner, DateInterval initialDateInterval)
  {
    super(owner, true);

    init();
    
    // init must run first, because dateIntervalPanel is created inside initComponents and is still
    // null before that call.
    dateIntervalPanel.setDateInterval(initialDateInterval);
  }

  /**
   * Создать диалоговое окно выбора дат.
   * 
   * @param initialDateInterval инициализирующий интервал
   */
  public DateIntervalDialog(JFrame owner, DateInterval initialDateInterval)
  {
    super(owner, true);

    init();
    
    dateIntervalPanel.setDateInterval(initialDateInterval);
  }
  
  /**
   * Отобразить диалоговое окно выбора дат.
   * 
   * @return введенный интервал дат, если подтвержден пользователем
   */
  public DateInterval showForm()
  {
    setVisible(true);
    
    // Returns the interval captured when OK was pressed, not what the panel holds now.
    return dateInterval;
  }
  
  private void init()
  {
    initComponents();
    
    setDialogAtCenter(400, 130);
  }
  
  private void initComponents()
  {
    OKButton okButton = new OKButton();
    
    CancelButton cancelButton = new CancelButton();
    
    dateIntervalPanel = new DateIntervalPanel();
    
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    
    setTitle(ResourceBundleHandler.getString("DateIntervalDialog_DateIntervalChoose"));
    
    // Gives the OK button the Cancel button's preferred size so both buttons in the row match.
    okButton.setButtonSize(cancelButton.getPreferredSize());
    
    okButton.addActionListener(new OkButtonListener());
    
    JPanel buttonsPanel = new JPanel();
    buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
    
    buttonsPanel.add(Box.createHorizontalGlue());
    buttonsPanel.add(okButton);
    buttonsPanel.add(Box.createHorizontalStrut(10));
    buttonsPanel.add(cancelButton);
    
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(BorderLayout.CENTER, dateIntervalPanel);
    contentPane.add(BorderLayout.SOUTH, buttonsPanel);
    
    pack();
  }
  
  private class OkButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      dateInterval = dateIntervalPanel.getDateInterval();
      
      dispose();
    }
  }
  
  public static void main(String[] args)
  {
    // The cast selects the JFrame constructor; a bare null would match both the JDialog and JFrame
    // overloads and would not compile.
    new DateIntervalDialog((JFrame) null).setVisible(true);
  }
}
