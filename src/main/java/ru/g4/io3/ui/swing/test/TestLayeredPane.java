/*
 * A frame whose content pane is a JLayeredPane, holding a bordered panel with two labels on layer
 * 0 and a lone label on layer 1. Components on layer 1 are painted above those on layer 0.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;

public class TestLayeredPane extends JFrame {

    public static void main(String[] args) {
        TestLayeredPane tester = new TestLayeredPane();
        tester.init();
        tester.setVisible(true);
    }

    private void init() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(BorderLayout.CENTER, new BasicLabel("test label"));
        mainPanel.add(BorderLayout.NORTH, new BasicLabel("qqqqqqqqqqqq"));
        mainPanel.setBorder(new LineBorder(Color.blue));

        JLayeredPane layeredPane = new JLayeredPane();
        layeredPane.setPreferredSize(new Dimension(300, 300));
        layeredPane.setBorder(new TitledBorder("layeredPane"));
        // JLayeredPane has no layout manager, so the panel shows only because setBounds below
        // gives it a position and size: 200x200 at (20, 20). The last argument is the position
        // within the layer.
        layeredPane.add(mainPanel, new Integer(0), 1);
        mainPanel.setBounds(new Rectangle(20, 20, 200, 200));

        // No bounds are set here for this label on the upper layer.
        layeredPane.add(new BasicLabel("qwerty"), new Integer(1), 0);

        setContentPane(layeredPane);
        setTitle(getClass().getSimpleName());
        setSize(400, 400);
        setLocationRelativeTo(null);
        // pack runs after setSize and replaces the 400x400 size with one computed from the layered
        // pane's 300x300 preferred size.
        pack();
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }
}
