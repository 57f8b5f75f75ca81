/*
 * Demonstrates a retry loop around PasswordDialog. A single button opens the prompt; a wrong entry
 * shows a warning MessageDialog and prompts again, until the fixed password is entered or the
 * prompt returns null. Only a correct password is printed to the console.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.MessageDialog;
import ru.g4.io3.ui.swing.forms.PasswordDialog;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;

public class TestPasswordDialog extends JFrame
{

	private static final long	serialVersionUID	= -503452184702169423L;

	private void init()
	{
		BasicTextButton btn = new BasicTextButton("Показать диалог");//$NON-NLS-1$
		btn.addActionListener(new ShowPasswordDialogAction());
		Container container = this.getContentPane();
		container.setLayout(new FlowLayout());
		container.add(btn);

		setSize(300, 200);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle(this.getClass().getSimpleName());
	}

	public static void main(String[] args)
	{
		TestPasswordDialog form = new TestPasswordDialog();
		form.init();
		form.setVisible(true);
	}

	private class ShowPasswordDialogAction implements ActionListener
	{

		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Both locals carry state across iterations: the last entry and whether it matched.
			String password = ""; //$NON-NLS-1$
			boolean passwordCorrect = false;
			// do-while guarantees at least one prompt per click.
			do
			{
				// Пример использования PasswordDialog
				password = PasswordDialog.showPasswordDialog(TestPasswordDialog.this, "Введите пароль"); //$NON-NLS-1$
				// A null result ends the loop without a warning, so it is treated as a cancel.
				if (password != null)
				{
					passwordCorrect = "pw".equals(password); //$NON-NLS-1$
					if (!passwordCorrect)
					{
						// Пример использования MessageDialog
						MessageDialog.showForm(TestPasswordDialog.this, MessageDialogOptions.WARNING_MESSAGE,
								"Неправильный пароль", //$NON-NLS-1$
								"Введен неправильный пароль."); //$NON-NLS-1$
					}
				}
			}
			while (password != null && !passwordCorrect);
			// The loop exits only on null or a correct password; this check keeps the cancel case
			// from printing.
			if (password != null && passwordCorrect)
			{
				// TODO локализация
				System.out.println("Введен пароль " + password);
			}
		}
	}
}
