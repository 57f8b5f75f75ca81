/*
 * Lets you watch which table cells are actually read during painting. init fills a 25×10 model
 * with a row caption in column 0 and random whole numbers elsewhere, and shows it in a scrollable
 * BasicTable. The model prints every getValueAt call, so scrolling or resizing shows on the
 * console exactly which cells were requested. RefreshCellTimerTask writes a random value into a
 * random cell and then fires a cell update for that cell on the event thread; it uses the shared
 * table and tableModel fields, which init sets.
 */
package ru.g4.io3.ui.swing.test;

import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import ru.g4.io3.ui.swing.components.basic.BasicTable;

public class TestPartialTableRendering extends JFrame
{

	private BasicTable	table;

	private void init()
	{

		String[][] tableData = new String[25][10];
		for (int i = 0; i < 25; i++)
		{
			tableData[i][0] = "Строка " + i;
			for (int j = 1; j < 10; j++)
			{
				// ceil of a value in [0, 1000) gives a whole number from 0 to 1000, stored as
				// text, e.g. 427.1 becomes "428.0".
				tableData[i][j] = Double.toString(Math.ceil(Math.random() * 1000));
			}
		}
		String[] tableColumns = new String[10];
		// Headers run from "Сol 1" to "Сol 10"; the one-based counter is shifted down by one for
		// the array index.
		for (int i = 1; i <= 10; i++)
		{
			tableColumns[i - 1] = "Сol " + i;
		}
		table = new BasicTable();
		tableModel = new TestTableModel(tableData, tableColumns);
		table.setModel(tableModel);
		getContentPane().add(new JScrollPane(table));
		setSize(600, 500);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setLocationRelativeTo(null);
	}

	public static void main(String[] args)
	{
		TestPartialTableRendering f = new TestPartialTableRendering();
		f.init();
		f.setVisible(true);
	}

	private TestTableModel	tableModel;

	private class TestTableModel extends DefaultTableModel
	{

		public TestTableModel(Object[][] data, Object[] columnNames)
		{
			super(data, columnNames);
		}

		@Override
		public Object getValueAt(int row, int column)
		{
			// Every cell request is logged before the stored value is returned.
			System.out.println("getValueAt(" + row + ", " + column + ")");
			return super.getValueAt(row, column);
		}
	}

	private class RefreshCellTimerTask extends TimerTask
	{

		@Override
		public void run()
		{
			// Row 0–24 and column 0–9 always fall inside the 25×10 model.
			final int rowNumber = (int) Math.floor(Math.random() * 25);
			final int colNumber = (int) Math.floor(Math.random() * 10);
			// Values are scaled by 1000, e.g. 428 becomes 428000.0, so refreshed cells stand out
			// from the initial ones.
			double newValue = Math.ceil(Math.random() * 1000) * 1000;
			table.setValueAt(Double.valueOf(newValue), rowNumber, colNumber);
			// The row and column are final so the Runnable can capture them; the update event is
			// fired later on the Swing event thread.
			SwingUtilities.invokeLater(new Runnable()
			{

				@Override
				public void run()
				{
					System.out.println("-------- " + rowNumber + ", " + colNumber);
					tableModel.fireTableCellUpdated(rowNumber, colNumber);
				}
			});
		}
	}
}
