/*
 * Opens a frame of buttons, each showing a BasicDialog subclass set up to test one behavior:
 * remembering size, location, both or neither; min/max bounds; a 1200x1600 size; or a start point
 * at negative coordinates. ShowDialogAction builds its dialog on the first click and re-shows the
 * same one afterwards, so the remembered settings can be checked across repeated showings.
 * ShowBoundedDialogAction builds a fresh dialog on every click. TestDialog prints its size before
 * and after setVisible, so the console shows what the saved size or the bounds changed.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.WindowConstants;

import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.BasicDialog;
import ru.g4.io3.ui.swing.forms.MainFormPattern;

/**
 * Форма для тестирования возможностей диалога
 */

public class TestBasicDialog extends MainFormPattern
{
  /**
   * Инициализация формы
   */
  private void init()
  {
    // The HTML wrapping lets the <br> split each long label over two lines.
    BasicTextButton showSimpleDialogButton = new BasicTextButton(
        "<HTML>Показать диалог, <br>который не сохраняет размер</HTML>");
    showSimpleDialogButton.addActionListener(new ShowDialogAction(false, false));

    BasicTextButton showSaveSizeDialogButton = new BasicTextButton(
        "<HTML>Показать диалог, <br>сохраняющий размер</HTML>");
    showSaveSizeDialogButton.addActionListener(new ShowDialogAction(true, false));

    BasicTextButton showSaveLocationDialogButton = new BasicTextButton(
        "<HTML>Показать диалог, <br>сохраняющий положение</HTML>");
    showSaveLocationDialogButton.addActionListener(new ShowDialogAction(false, true));

    BasicTextButton showSaveAllDialogButton = new BasicTextButton(
        "<HTML>Показать диалог, <br>сохраняющий размер и положение</HTML>");
    showSaveAllDialogButton.addActionListener(new ShowDialogAction(true, true));

    BasicTextButton showBoundedDialogButton = new BasicTextButton(
        "<HTML>Показать диалог, <br>ограниченный по размеру</HTML>");
    // No size is set for this dialog, so it starts at whatever size BasicDialog gives it and is
    // then held between 200x200 and 400x400.
    showBoundedDialogButton.addActionListener(new ShowBoundedDialogAction(new Dimension(200, 200), new Dimension(400, 400)));

    BasicTextButton showBigDialogButton = new BasicTextButton(
        "<HTML>Показать диалог, <br>больше чем размер экрана</HTML>");
    showBigDialogButton.addActionListener(new ShowDialogAction(false, false, new Dimension(1200, 1600)));

    BasicTextButton showOutOfBoundDialogButton = new BasicTextButton(
        "<HTML>Показать диалог, <br>выходящий за границы экрана</HTML>");
    // The point (-20, -30) puts the dialog's top-left corner left of and above the screen origin.
    showOutOfBoundDialogButton.addActionListener(new ShowDialogAction(false, false, new Dimension(300, 200), new Point(-20, -30)));

    Container contentPane = getContentPane();
    contentPane.setLayout(new FlowLayout());

    contentPane.add(showSimpleDialogButton);
    contentPane.add(showSaveSizeDialogButton);
    contentPane.add(showSaveLocationDialogButton);
    contentPane.add(showSaveAllDialogButton);
    contentPane.add(showBoundedDialogButton);
    contentPane.add(showBigDialogButton);
    contentPane.add(showOutOfBoundDialogButton);

    setSize(300, 330);
    setLocationRelativeTo(null);
    setTitle(getClass().getSimpleName());
    // With this setting the default close operation neither hides nor exits when the window's
    // close button is pressed.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
  }

  /**
   * Основной метод
   * @param args
   */
  public static void main(String args[])
  {
    TestBasicDialog tester = new TestBasicDialog();
    tester.init();
    tester.setVisible(true);
  }

  //----------------------------------------------------------------------------
  // Внутренние классы
  //----------------------------------------------------------------------------

  /**
   * Слушатель событий на нажатие кнопок
   */
  private class ShowDialogAction implements ActionListener
  {

    /** Сохранять ли размер диалога. */
    private boolean saveSize;

    /** Сохранять ли положение диалога. */
    private boolean saveLocation;

    /** Размер диалога по умолчанию. */
    private Dimension defaultSize = new Dimension(600, 400);

    /** Позиция диалога по умолчанию. */
    private Point defaultLocation;

    /** Окно для отображения. */
    private TestDialog testDialog;

    /**
     * Конструктор.
     */
    public ShowDialogAction(boolean saveSize, boolean saveLocation)
    {
      // The two-flag constructor leaves defaultSize at 600x400 and defaultLocation null, so the
      // dialog keeps its own placement.
      this.saveLocation = saveLocation;
      this.saveSize = saveSize;
    }
    /**
     * Конструктор.
     */
    public ShowDialogAction(boolean saveSize, boolean saveLocation, Dimension defaultSize)
    {
      this.saveLocation = saveLocation;
      this.saveSize = saveSize;
      this.defaultSize = defaultSize;
    }

    /**
     * Конструктор.
     */
    public ShowDialogAction(boolean saveSize, boolean saveLocation, Dimension defaultSize, Point defaultLocation)
    {
      this.saveLocation = saveLocation;
      this.saveSize = saveSize;
      this.defaultSize = defaultSize;
      this.defaultLocation = defaultLocation;
    }

    /**
     * Обрабатываем
     */
    public void actionPerformed(ActionEvent e)
    {
      System.out.println("");
      // The size and location are applied only when the dialog is created. Later clicks re-show
      // the same instance without resetting them, which is what lets the save flags be observed.
      if (testDialog == null)
      {
        // A null owner gives a dialog with no parent frame, unlike the bounded case, which uses
        // the outer frame.
        testDialog = new TestDialog(null, saveSize, saveLocation);
        testDialog.setSize(defaultSize);
        if (defaultLocation != null)
        {
          testDialog.setLocation(defaultLocation);
        }
      }
      testDialog.showDialog();
    }
  }

  /**
   * Слушатель событий на нажатие кнопки с ограниченным размером
   */
  private class ShowBoundedDialogAction implements ActionListener
  {
    private Dimension minSize;

    private Dimension maxSize;

    public ShowBoundedDialogAction(Dimension minSize, Dimension maxSize)
    {
      this.minSize = minSize;
      this.maxSize = maxSize;
    }

    /**
     * Обрабатываем
     */
    public void actionPerformed(ActionEvent e)
    {
      System.out.println("");
      // A new dialog is built on each click, so each showing starts from the bounds and not from
      // an earlier showing.
      TestDialog testDialog = new TestDialog(TestBasicDialog.this, false, false);
      testDialog.setMinimumSize(minSize);
      testDialog.setMaximumSize(maxSize);
      testDialog.showDialog();
    }
  }

  /**
   * Форма для тестирования
   */
  private class TestDialog extends BasicDialog
  {

    public TestDialog(Frame owner, boolean saveSize, boolean saveLocation)
    {
      super(owner, false);
      // init runs before the save flags are set. For a dialog from ShowDialogAction, the text area
      // therefore records the size from construction, before setSize applies defaultSize.
      init();
      setSaveDialogSize(saveSize);
      setSaveDialogLocation(saveLocation);
    }

    public void showDialog()
    {
      // Comparing this line with the one printed after setVisible shows any change BasicDialog
      // makes when the dialog is shown, such as a saved size or the min/max bounds.
      System.out.println("Установили размер по умолчанию - " + getSize());
      setVisible(true);
      System.out.println("Диалог показан. Его размер - " + getSize());
    }

    private void init()
    {

      setTitle(getClass().getSimpleName());
      setResizable(true);
      // The text is fixed when init runs, so later resizing does not update it.
      getContentPane().add(new BasicTextArea("defaultSize = " + getSize()));
    }
  }

}
