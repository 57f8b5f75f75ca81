/*
 * Lets two message forms be tried out with editable text. A frame holds two text areas, pre-filled
 * with a short and a detailed sample message, and two buttons. Each button's listener reads the
 * current text of both areas at click time and passes it to MessageDialog.showForm, with this
 * frame as owner, or to MessageFrame.showForm, which takes no owner. The two fields are shared
 * between init, which creates them, and the listeners, so init has to run before any click.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.MessageDialog;
import ru.g4.io3.ui.swing.forms.MessageFrame;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;

public class TestMessageDialog extends JFrame
{

	/**
	 * Source of the short message; it is read on every click, so edits made in the running frame
	 * reach the next dialog.
	 */
	private BasicTextArea		shortField;

	/**
	 * Source of the detailed message; when this area is empty, null is passed instead of the text.
	 */
	private BasicTextArea		detailedField;

	public static void main(String[] args)
	{
		TestMessageDialog f = new TestMessageDialog();
		f.init();
		f.setVisible(true);
	}

	private void init()
	{
		// Создание тестовой компоненты формы
		shortField = new BasicTextArea("public abstract class AbstractTableModel\n" +
				"extends Object\n" +
				"implements TableModel, Serializable");
		detailedField = new BasicTextArea("This abstract class provides default implementations for most\n" + //$NON-NLS-1$
				"of the methods in the TableModel interface. It takes care of\n" + //$NON-NLS-1$
				"the management of listeners and provides some conveniences\n" + //$NON-NLS-1$
				"for generating TableModelEvents and dispatching them to the\n" + //$NON-NLS-1$
				"listeners. To create a concrete TableModel as a subclass of\n" + //$NON-NLS-1$
				"AbstractTableModel you need only provide implementations for\n" + //$NON-NLS-1$
				"the following three methods:\n" + //$NON-NLS-1$
				"\n" + //$NON-NLS-1$
				"\tpublic int getRowCount();\n" + //$NON-NLS-1$
				"\tpublic int getColumnCount();\n" + //$NON-NLS-1$
				"\tpublic Object getValueAt(int row, int column);\n"); //$NON-NLS-1$

		BasicTextButton showDialogButton = new BasicTextButton("Показать MessageDialog");
		showDialogButton.addActionListener(new ShowMessageDialogAction());
		BasicTextButton showFrameButton = new BasicTextButton("Показать MessageFrame");
		showFrameButton.addActionListener(new ShowMessageFrameAction());

		Container c = this.getContentPane();
		c.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// weightx 1 with fill BOTH makes every component stretch across the full width of the
		// single column.
		gbc.weightx = 1f;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridy = 0;
		c.add(new BasicLabel("Короткое сообщение"), gbc);
		// Rows are interleaved: labels at 0 and 2, text areas at 1 and 3, buttons at 4 and 5.
		gbc.gridy = 2;
		c.add(new BasicLabel("Длинное сообщение"), gbc);
		gbc.gridy = 4;
		c.add(showDialogButton, gbc);
		gbc.gridy = 5;
		c.add(showFrameButton, gbc);
		// weighty is raised only after the labels and buttons are added; GridBagLayout copies the
		// constraints on each add, so only the two scroll panes share the extra height, half each.
		gbc.weighty = 1f;
		gbc.gridy = 1;
		c.add(new JScrollPane(shortField), gbc);
		gbc.gridy = 3;
		c.add(new JScrollPane(detailedField), gbc);

		setSize(300, 300);
		setLocationRelativeTo(null);
		setTitle(this.getClass().getSimpleName());
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}

	private class ShowMessageDialogAction implements ActionListener
	{

		/**
		 * Shows a warning-type MessageDialog owned by this frame; only an exactly empty detailed
		 * text becomes null, while whitespace-only text is still passed as a detail.
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Пример использования MessageDialog
			MessageDialog.showForm(TestMessageDialog.this, MessageDialogOptions.WARNING_MESSAGE, "Сообщение", shortField.getText(), //$NON-NLS-1$
					"".equals(detailedField.getText()) ? null : detailedField.getText());
		}
	}

	private class ShowMessageFrameAction implements ActionListener
	{

		/**
		 * Same arguments as the dialog action, but MessageFrame.showForm is given no owner window.
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Пример использования MessageFrame
			MessageFrame.showForm(MessageDialogOptions.WARNING_MESSAGE, "Сообщение", shortField.getText(), //$NON-NLS-1$
					"".equals(detailedField.getText()) ? null : detailedField.getText());
		}
	}
}
