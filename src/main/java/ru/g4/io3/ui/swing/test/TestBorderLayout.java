/*
 * Shows five centered labels with borders, one in each region of the content pane's BorderLayout,
 * each labelled with its region's name. main must call init before setVisible, because the
 * constructor adds nothing.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class TestBorderLayout extends JFrame {
    private void init(){
        JLabel northLabel = createJLabel("NORTH");
        JLabel southLabel = createJLabel("SOUTH");
        JLabel eastLabel = createJLabel("EAST");
        JLabel westLabel = createJLabel("WEST");
        JLabel centerLabel = createJLabel("CENTER");
        
        Container contentPane = getContentPane();
        // The region string comes first here; add(String, Component) hands it to BorderLayout as
        // the constraint.
        contentPane.add(BorderLayout.EAST, eastLabel);
        contentPane.add(BorderLayout.WEST, westLabel);
        contentPane.add(BorderLayout.NORTH, northLabel);
        contentPane.add(BorderLayout.SOUTH, southLabel);
        contentPane.add(BorderLayout.CENTER, centerLabel);
        
        setSize(300, 200);
        setTitle(getClass().getSimpleName());
        // A null component centers the frame on the screen.
        setLocationRelativeTo(null);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }
    
    /**
     * Each label gets a raised etched border so the edges of its region show.
     */
    private JLabel createJLabel(String text){
        JLabel label = new JLabel(text);
        label.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        return label;
    }
    
    public static void main(String[] args) {
        TestBorderLayout tester = new TestBorderLayout();
        tester.init();
        tester.setVisible(true);
    }
}
