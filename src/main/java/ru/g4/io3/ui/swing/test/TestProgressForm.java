/*
 * Runs a slow task from a button and reports its result or failure. The button listener hands a
 * ProcessThread to Launcher.launch together with this frame, prints what launch returns, and shows
 * any Throwable in a FullMessageDialog with the dumped stack. ProcessThread's call performs up to
 * 50 one-second steps and changes its progress, status and total count as it goes. Its getters
 * expose those values while it runs, and cancel sets a flag that the loop checks.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import ru.g4.io3.ui.swing.components.buttons.RunButton;
import ru.g4.io3.ui.swing.forms.FullMessageDialog;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.optional.ILaunchable;
import ru.g4.io3.ui.swing.optional.Launcher;
import ru.g4.utils.Utils;

public class TestProgressForm extends JFrame
{

	private static final long	serialVersionUID	= -7639892472664340977L;

	public static void main(String[] args)
	{
		TestProgressForm tpf = new TestProgressForm();
		tpf.showForm();
	}

	public void showForm()
	{
		init();
		setVisible(true);
	}

	private void init()
	{
		RunButton but = new RunButton();
		but.addActionListener(new RunButtonListener());
		getContentPane().add(but);
		setSize(500, 500);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	class RunButtonListener implements ActionListener
	{

		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Catching Throwable means errors as well as exceptions from launch end up in the
			// dialog instead of on the event thread.
			try
			{
				// Пример запуска long-running операции
				Launcher<Double> launcher = new Launcher<Double>();
				Double result = launcher.launch(new ProcessThread(), TestProgressForm.this);
				System.out.println("result = " + result); //$NON-NLS-1$
			}
			catch (Throwable e1)
			{
				// Пример использования FullMessageDialog в обработчике exception
				FullMessageDialog.showForm(TestProgressForm.this, MessageDialogOptions.ERROR_MESSAGE,
						"Ошибка", Utils.dumpThrowable(e1), //$NON-NLS-1$
						"Ошибка выполнения метода"); //$NON-NLS-1$
			}
		}
	}

	class ProcessThread implements ILaunchable<Double>
	{

		private boolean		cancelled			= false;
		/**
		 * Counts completed steps, from 0 up to 50.
		 */
		private long		progress			= 0;
		private String		statusText			= "Выполняется";
		private String		processName			= "Какой-то процесс";
		/**
		 * Starts equal to the number of steps and is rewritten while running.
		 */
		private int			totalObjectsCount	= 50;

		@Override
		public String getProcessName()
		{
			return processName;
		}

		@Override
		public long getTotalObjectsCount()
		{
			return totalObjectsCount;
		}

		@Override
		public long getProgress()
		{
			return progress;
		}

		@Override
		public boolean canCancel()
		{
			return true;
		}

		@Override
		public void cancel()
		{
			cancelled = true;
		}

		@Override
		public String getStatus()
		{
			return statusText;
		}

		@Override
		public Double call() throws Exception
		{
			// The loop stops after 50 steps, or before a new step once cancel has been called.
			for (int i = 1; i <= 50 && !cancelled; i++)
			{
				// One second per step, so an uncancelled run takes about 50 seconds; an interrupt
				// during sleep leaves call with InterruptedException.
				Thread.sleep(1000);
				progress++;
				if (i % 8 == 0)
				{
					// Every 8th step toggles the total: a positive value becomes -1, otherwise 50
					// - i; i=8 gives -1, i=16 gives 34, 24 gives -1, 32 gives 18, 40 gives -1 and
					// 48 gives 2.
					totalObjectsCount = totalObjectsCount > 0 ? -1 : (50 - i);
					System.out.println("меняем totalObjectsCount на " + totalObjectsCount);
				}
				if (i % 9 == 0)
				{
					// Every 9th step resets the status, and the dot added below follows, e.g.
					// "Новый status  9.", with one more dot per later step.
					statusText = "Новый status  " + i;
					System.out.println("меняем статус на " + statusText);
				}
				if (i == 51)
				{
					System.out.println("Ошибка");
					throw new Exception("Ошибка выполнения метода");
				}
				statusText += ".";
				// A cancel that arrives during a step's sleep returns null after that step's
				// updates, instead of the 100 returned by a full run.
				if (cancelled)
				{
					return null;
				}
			}
			System.out.println("результат");
			return 100d;
		}

		public boolean isCancelled()
		{
			return cancelled;
		}
	};
}
