/*
 * Shows a BasicTree in a scroll pane, with a toolbar of expand and collapse buttons above it and a
 * toggle below it that turns the tree off and on. The frame is the toggle's item listener.
 * disableButton is kept as a field so the listener can change its text.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

import ru.g4.io3.ui.swing.components.BasicTree;
import ru.g4.io3.ui.swing.components.buttons.CollapseButton;
import ru.g4.io3.ui.swing.components.buttons.ExpandButton;

/**
 * Класс для тестирования дерева
 */
public class TestBasicTree extends JFrame implements ItemListener {
    private final BasicTree basicTree = new BasicTree();
    private JToggleButton disableButton;

    public TestBasicTree() throws HeadlessException {
        init();
    }

    private void init() {
        ExpandButton expandButton = new ExpandButton();
        // Each toolbar button is tied to one tree call: the expand button calls expandAll and the
        // collapse button calls collapseAll.
        expandButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                basicTree.expandAll();
            }
        });
        CollapseButton collapseButton = new CollapseButton();
        collapseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                basicTree.collapseAll();
            }
        });
        JPanel toolbar = new JPanel();
        toolbar.setLayout(new BoxLayout(toolbar, BoxLayout.X_AXIS));
        toolbar.add(expandButton);
        toolbar.add(collapseButton);

        disableButton = new JToggleButton("Disable");
        disableButton.addItemListener(this);

        JPanel panel = new JPanel(new BorderLayout());

        // With no constraint, BorderLayout puts the scroll pane in the center, where it takes all
        // the space the toolbar and the toggle leave.
        panel.add(new JScrollPane(basicTree));
        panel.add(BorderLayout.SOUTH, disableButton);
        panel.add(BorderLayout.NORTH, toolbar);
        setContentPane(panel);
        setTitle(getClass().getSimpleName());
        setSize(300, 400);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }


    /**
     * A selected toggle means the tree is disabled. The first press gives SELECTED, so the tree
     * gets setEnabled(false) and the button reads Enable. The next press gives DESELECTED and
     * undoes both.
     */
    public void itemStateChanged(ItemEvent e) {
        boolean disable = e.getStateChange() == ItemEvent.SELECTED;
        System.out.println("itemChanged selected = " + disable);
        basicTree.setEnabled(!disable);
        disableButton.setText(disable ? "Enable" : "Disable");
    }

    public static void main(String[] args) {
        TestBasicTree tester = new TestBasicTree();
        tester.setVisible(true);
    }
}
