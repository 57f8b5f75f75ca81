package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.buttons.CheckAllButton;
import ru.g4.io3.ui.swing.components.panels.ToolPanel;

/**
 * Тест для панели инструментов
 */
public class TestToolPanel extends JFrame {

  /** Панель инструментов */
  private ToolPanel toolPanel;
  /** Индекс следующей добавляемой кнопки, используется для получения имени кнопки */
  private int buttonIndex = 0;

  public static void main(String[] arg) {
    TestToolPanel testPanel = new TestToolPanel();
    testPanel.showForm();
  }

  public TestToolPanel() throws HeadlessException {
    initForm();
  }

  public void showForm() {
    this.setVisible(true);
  }

  /**
   * Инициализация формы
   */
  private void initForm() {

    //Создаём панель инструментов и добавляем постоянную кнопку
    toolPanel = new ToolPanel();
    // This button is added directly, not through addTempButton, so clearing leaves it in place.
    toolPanel.add(new CheckAllButton());

    //Кнопка для добавления нового элемента
    BasicTextButton addButton = new BasicTextButton("Добавить кнопку");
    addButton.addActionListener(new AddListener());

    //Кнопка для добавления нового постоянного элемента
    BasicTextButton addPersButton = new BasicTextButton("Добавить постоянную кнопку");
    addPersButton.addActionListener(new AddPersistListener());

    //Кнопка для очистки добавленных кнопок
    BasicTextButton clearButton = new BasicTextButton("Очистить");
    clearButton.addActionListener(new ClearListener());

    //Панелька для размещения кнопок добавления и очистки
    JPanel buttonsPanel = new JPanel();
    buttonsPanel.add(addButton);
    buttonsPanel.add(addPersButton);
    buttonsPanel.add(clearButton);

    //Добавляем панельки на форму
    Container contentPane = this.getContentPane();
    contentPane.add(BorderLayout.NORTH, toolPanel);
    contentPane.add(BorderLayout.SOUTH, buttonsPanel);

    this.setSize(400, 200);
    this.setTitle("Тест панели инструментов");
    this.setDefaultCloseOperation(EXIT_ON_CLOSE);
  }

  //Слушатель кнопки добавления кнопок
  class AddListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      // One counter is shared by temporary and persistent buttons, so their labels never repeat.
      // After "0", "1" and a persistent "Пост.2", the next temporary button is "3".
      BasicTextButton newButton = new BasicTextButton(buttonIndex + "");
      toolPanel.addTempButton(newButton);
      // The counter is incremented after the button is created, so the first label is "0".
      buttonIndex++;
    }
  }

  //Слушатель кнопки добавления постоянных кнопок
  class AddPersistListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      BasicTextButton newButton = new BasicTextButton("Пост." + buttonIndex);
      // Persistent buttons are not removed by removeTempButtons.
      toolPanel.addPersistButton(newButton);
      buttonIndex++;
    }
  }

  //Слушатель кнопки очистки временных кнопок
  class ClearListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      // The counter is not reset, so labels keep counting up after a clear.
      toolPanel.removeTempButtons();
    }
  }
}
