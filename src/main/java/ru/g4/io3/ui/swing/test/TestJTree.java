/*
 * A JTree subclass that prints every mouse event it processes, with its id and consumed flag. It
 * marks MOUSE_PRESSED as consumed before handing the event to JTree's normal processing. The
 * no-argument JTree constructor gives it Swing's built-in sample tree.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class TestJTree extends JTree {

    @Override
    protected void processMouseEvent(MouseEvent e) {
        System.out.println("MouseEvent id = " + e.getID() + "  consumed = "+e.isConsumed()+"   "+e);
        // Only presses are consumed. Releases and clicks pass through unchanged, and every event
        // still reaches the superclass.
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            e.consume();
        }
        super.processMouseEvent(e);
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setContentPane(new JScrollPane(new TestJTree()));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(400, 500);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
