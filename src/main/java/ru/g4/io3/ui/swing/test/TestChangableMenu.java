/*
 * Shows a frame whose menu bar holds a ChangableMenu among plain menus, with three buttons that
 * add temporary items, add persistent items, or remove the temporary ones. Both add listeners
 * share the itemIndex counter, so items are numbered in click order across both kinds.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.swing.components.ChangableMenu;
import ru.g4.io3.ui.swing.components.basic.BasicMenuItem;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;

/**
 * Класс для тестирования элемента меню, с возможностью изменения состава пунктов на лету
 */
public class TestChangableMenu extends JFrame {
    private ChangableMenu changableMenu;
    /**
     * Number for the next new item's name. It only grows; the clear button leaves it as is.
     */
    private int itemIndex = 0;
    JMenuBar menu;

    public static void main(String[] arg) {
        TestChangableMenu test = new TestChangableMenu();
        test.showForm();
    }

    public TestChangableMenu() throws HeadlessException {
        initForm();
    }

    public void showForm() {
        setVisible(true);
    }

    private void initForm() {
        BasicTextButton addButton = new BasicTextButton("Добавить кнопку");
        addButton.addActionListener(new AddListener());
        BasicTextButton addPersButton = new BasicTextButton("Добавить постоянную кнопку");
        addPersButton.addActionListener(new AddPersistListener());
        BasicTextButton clearButton = new BasicTextButton("Очистить");
        clearButton.addActionListener(new ClearListener());

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.add(addButton);
        buttonsPanel.add(addPersButton);
        buttonsPanel.add(clearButton);
        Container contentPane = getContentPane();
        contentPane.add(BorderLayout.SOUTH, buttonsPanel);
        createMenu();
        setSize(400, 200);
        setTitle("Тест изменяемого меню");
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    }

    private void createMenu() {
        menu = new JMenuBar();
        JMenu menu1 = new JMenu("1");
        menu.add(menu1);
        // The changeable menu is the second of five in the bar, after menu 1.
        changableMenu = new ChangableMenu("TEST");
        menu.add(changableMenu);
        JMenu menu2 = new JMenu("2");
        menu.add(menu2);
        JMenu menu3 = new JMenu("3");
        menu.add(menu3);
        JMenu menu4 = new JMenu("4");
        menu.add(menu4);
        setJMenuBar(menu);
    }


    /**
     * Inner class, so it can reach changableMenu and itemIndex of the enclosing frame.
     */
    class AddListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The item's text is the bare number. After a temporary item 0 and one persistent
            // item, the next temporary item is 2.
            BasicMenuItem newItem = new BasicMenuItem(itemIndex + "");
            changableMenu.addTempItem(newItem);
            itemIndex++;
        }
    }

    class AddPersistListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Persistent names put a prefix before the same counter, so after two temporary items
            // the first click here takes index 2.
            BasicMenuItem newItem = new BasicMenuItem("Пост." + itemIndex);
            changableMenu.addPersistItem(newItem);
            itemIndex++;
        }
    }

    class ClearListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Only calls removeTempMenuItems; itemIndex keeps counting from where it was.
            changableMenu.removeTempMenuItems();
        }
    }


}
