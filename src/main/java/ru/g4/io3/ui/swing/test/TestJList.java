/*
 * A JList subclass for checking tooltip timing and drag handling. The constructor prints the
 * shared ToolTipManager delays, replaces them, and fills the list with twenty strings. A tooltip
 * shows the text of the item under the cursor, and mouse-drag motion events are marked consumed.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;

public class TestJList extends JList {

    public TestJList() {
        System.out.println("getDismissDelay = " + ToolTipManager.sharedInstance().getDismissDelay());
        System.out.println("getInitialDelay = " + ToolTipManager.sharedInstance().getInitialDelay());
        System.out.println("getReshowDelay = " + ToolTipManager.sharedInstance().getReshowDelay());
        // ToolTipManager.sharedInstance is shared by the whole application, so these delays apply
        // to every component, not only this list. A tooltip appears after 10000 ms of hovering,
        // hides 5000 ms later, and can reshow within 1000 ms.
        ToolTipManager.sharedInstance().setDismissDelay(5000);
        ToolTipManager.sharedInstance().setInitialDelay(10000);
        ToolTipManager.sharedInstance().setReshowDelay(1000);

        String[] s = new String[20];
        for (int i = 0; i < 20; i++) {
            s[i] = "element " + i;
        }
        setListData(s);
    }
    @Override
    public String getToolTipText(MouseEvent event) {
        Point p = event.getPoint();
        // locationToIndex returns the nearest cell even for a point below the last item. The
        // bounds check therefore keeps empty space from showing the last item's text. The result
        // is -1 only for an empty list.
        int cell = locationToIndex(p);
        if (cell > -1) {
            Rectangle r = getCellBounds(cell, cell);
            if (r.contains(p)) {
                return getModel().getElementAt(cell) + "";
            }
        }

        return super.getToolTipText(event);
    }

    @Override
    protected void processMouseMotionEvent(MouseEvent e) {
        // Only MOUSE_DRAGGED events are marked consumed. Every event, consumed or not, still goes
        // on to the superclass.
        if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            e.consume();
        }
        super.processMouseMotionEvent(e);
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setContentPane(new JScrollPane(new TestJList()));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(400, 500);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
