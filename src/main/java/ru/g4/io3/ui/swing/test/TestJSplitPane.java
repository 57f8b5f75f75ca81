/*
 * A frame that shows two tabbed panes side by side in a split pane, each with a single label tab.
 * One popup menu holding one item is attached to both panes. init builds and sizes the frame, and
 * main shows it only afterwards.
 */
package ru.g4.io3.ui.swing.test;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicMenuItem;

public class TestJSplitPane extends JFrame {

    public void init() {
        JTabbedPane jp1 = new JTabbedPane();
        jp1.add("1", new BasicLabel("Left"));

        JTabbedPane jp2 = new JTabbedPane();
        jp2.add("2", new BasicLabel("Right"));

        JSplitPane splitPane = new JSplitPane();
        splitPane.setLeftComponent(jp1);
        splitPane.setRightComponent(jp2);

        this.setContentPane(splitPane);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setSize(400, 500);
        this.setLocationRelativeTo(null);

        // The same JPopupMenu instance serves both tabbed panes. Its item has no action listener,
        // so choosing it has no effect beyond closing the menu.
        JPopupMenu popupMenu = new JPopupMenu();
        BasicMenuItem item = new BasicMenuItem("Test");
        popupMenu.add(item);
        jp1.setComponentPopupMenu(popupMenu);
        jp2.setComponentPopupMenu(popupMenu);
    }



    public static void main(String[] args) {
        TestJSplitPane frame = new TestJSplitPane();
        frame.init();
        frame.setVisible(true);
    }
}
