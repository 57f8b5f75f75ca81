/*
 * Shows the same factory-made buttons in two toolbars, a vertical column on the frame's west edge
 * and a horizontal row along its top, with ToolbarSeparator instances splitting each into groups.
 * main builds everything through init and only then makes the frame visible.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.g4.io3.ui.swing.components.buttons.ButtonFactory;
import ru.g4.io3.ui.swing.components.panels.ToolbarSeparator;

/**
 * Тест для ToolbarSeparator.
 */
public class TestToolbarSeparator extends JFrame {

    private static final long serialVersionUID = 1L;

    public static void main(String[] args) {
        TestToolbarSeparator tester = new TestToolbarSeparator();
        // init must run before setVisible so that the frame appears with its toolbars, size and
        // position already set.
        tester.init();
        tester.setVisible(true);
    }

    public void init() {
        JPanel verticalToolbar = new JPanel();
        verticalToolbar.setLayout(new BoxLayout(verticalToolbar, BoxLayout.Y_AXIS));
        verticalToolbar.add(ButtonFactory.createAddButton());
        verticalToolbar.add(ButtonFactory.createCheckAllButton());
        // Separators in this column use the HORIZONTAL constant, the opposite of the panel's Y
        // axis, while the row below uses VERTICAL.
        verticalToolbar.add(new ToolbarSeparator(ToolbarSeparator.HORIZONTAL));
        verticalToolbar.add(ButtonFactory.createClearFilterButton());
        verticalToolbar.add(ButtonFactory.createClearAllButton());
        verticalToolbar.add(ButtonFactory.createEditButton());
        verticalToolbar.add(new ToolbarSeparator(ToolbarSeparator.HORIZONTAL));
        verticalToolbar.add(ButtonFactory.createNewButton());
        verticalToolbar.add(ButtonFactory.createRunButton());
        verticalToolbar.add(ButtonFactory.createUpButton());
        verticalToolbar.add(new ToolbarSeparator(ToolbarSeparator.HORIZONTAL));
        // The glue takes up any leftover height, so when the west region is taller than its
        // contents the buttons stay packed at the top.
        verticalToolbar.add(Box.createVerticalGlue());
        
        JPanel horizontalToolbar = new JPanel();
        horizontalToolbar.setLayout(new BoxLayout(horizontalToolbar, BoxLayout.X_AXIS));
        // This row asks ButtonFactory for new buttons because a Swing component can have only one
        // parent, and adding the column's buttons here would move them out of the column.
        horizontalToolbar.add(ButtonFactory.createAddButton());
        horizontalToolbar.add(ButtonFactory.createCheckAllButton());
        horizontalToolbar.add(new ToolbarSeparator(ToolbarSeparator.VERTICAL));
        horizontalToolbar.add(ButtonFactory.createClearFilterButton());
        horizontalToolbar.add(ButtonFactory.createClearAllButton());
        horizontalToolbar.add(ButtonFactory.createEditButton());
        horizontalToolbar.add(new ToolbarSeparator(ToolbarSeparator.VERTICAL));
        horizontalToolbar.add(ButtonFactory.createNewButton());
        horizontalToolbar.add(ButtonFactory.createRunButton());
        horizontalToolbar.add(ButtonFactory.createUpButton());
        horizontalToolbar.add(new ToolbarSeparator(ToolbarSeparator.VERTICAL));
        
        Container contentPane = this.getContentPane();
        contentPane.add(BorderLayout.WEST, verticalToolbar);
        contentPane.add(BorderLayout.NORTH, horizontalToolbar);
        
        this.setTitle(this.getClass().getSimpleName());
        this.setSize(500, 500);
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Centering comes after setSize, since setLocationRelativeTo(null) places the frame using
        // its current size.
        this.setLocationRelativeTo(null);
    }

}
