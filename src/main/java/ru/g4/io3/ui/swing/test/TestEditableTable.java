/*
 * A test frame with a 10×10 table of text cells, a header double-click handler and a button that
 * opens a dialog. The table subclass prints the toggle and extend flags of every selection change
 * after applying it. The header handler works out which column border a double-click landed near.
 * The button prints how many windows the frame owns before and after a BasicDialog is shown and
 * disposed.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.BasicDialog;

public class TestEditableTable extends JFrame {
    private TestTable table;

    public static void main(String[] args) {
        TestEditableTable tester = new TestEditableTable();
        tester.init();
        tester.setVisible(true);
    }

    private void init() {
        // Cell text is "(row, column)"; for example, values[2][5] is "(2, 5)". Each column name is
        // set once per outer pass.
        String[] columns = new String[10];
        String[][] values = new String[10][10];
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                values[i][j] = "(" + i + ", " + j + ")";
            }
            columns[i] = "column " + i;
        }
        table = new TestTable(values, columns);
        table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        TableHeaderMouseListener lst = new TableHeaderMouseListener();
        table.getTableHeader().addMouseListener(lst);
        this.add(new JScrollPane(table));
        BasicTextButton comp = new BasicTextButton("test");
        comp.addActionListener(new dialogListener());
        // A frame's add forwards to its BorderLayout content pane: the button goes south, and the
        // scroll pane, added without a constraint, takes the centre.
        this.add("South", comp);
        this.setSize(500, 300);
        this.setLocationRelativeTo(null);
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    class dialogListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            System.out.println("  ДО  getOwnedWindows() = " + TestEditableTable.this.getOwnedWindows().length);
            BasicDialog dialog = new BasicDialog(TestEditableTable.this, true);
            dialog.setSize(600, 400);
            dialog.setVisible(true);
            // Prints the number of windows the dialog itself owns, despite the label text.
            System.out.println("  ДО  getparent = " + dialog.getOwnedWindows().length);
            dialog.dispose();
            System.out.println("ПОСЛЕ getOwnedWindows() = " + TestEditableTable.this.getOwnedWindows().length);
        }
    }

    private class TestTable extends JTable {
        public TestTable(Object[][] rowData, Object[] columnNames) {
            super(rowData, columnNames);
        }

        @Override
        public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
            super.changeSelection(rowIndex, columnIndex, toggle, extend);
            System.out.println("changeSelection  toggle = " + toggle + "   extend = " + extend);
        }
    }

    private class TableHeaderMouseListener extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            // Only double clicks of the left button are handled.
            if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
                int columnIndex = table.getTableHeader().columnAtPoint(e.getPoint());
                Rectangle bounds = table.getTableHeader().getHeaderRect(columnIndex);
                // Shrinks the header cell by 3 pixels on each side. A column at x=100 with width
                // 75 becomes x=103 with width 69, so clicks at x 100–102 or 172–174 count as near
                // a border.
                bounds.grow(-3, 0);
                System.out.println("bounds = " + bounds);
                System.out.println("x = " + e.getX());
                if (!bounds.contains(e.getPoint())) {
                    // Click near a column border: pick the column on the side of that border
                    int middleX = bounds.x + (bounds.width / 2);
                    int resizingColumn;
                    if (table.getTableHeader().getComponentOrientation().isLeftToRight()) {
                        resizingColumn = (e.getX() < middleX) ? (columnIndex - 1) : columnIndex;
                    } else {
                        resizingColumn = (e.getX() < middleX) ? columnIndex : (columnIndex - 1);
                    }
                    System.out.println("Здесь будет выравнивание колонки № " + resizingColumn);
                }
            }
        }
    }
}
