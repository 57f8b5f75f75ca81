package ru.g4.io3.ui.swing.test;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JFrame;
import javax.swing.JLabel;

import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.optional.ProcessTimerTask;

public class TurnerTest1 extends JFrame {

	private JLabel label;
	private Task task;
	private BasicTextButton startButton;
	private BasicTextButton stopButton;
	// One daemon timer serves every Start, so no timer thread is left behind.
	private Timer timer = new Timer(true);
	
	public static void main(String [] args) {
		TurnerTest1 test = new TurnerTest1();
		test.init();
		test.setVisible(true);
		
	}
	
	private void init() {
		label = new JLabel();
		startButton = new BasicTextButton("Start");
		startButton.addActionListener(new StartButtonListener());
		stopButton = new BasicTextButton("Stop");
		stopButton.addActionListener(new StopButtonListener());
		stopButton.setEnabled(false);
		
		Container contentPane = this.getContentPane();
		contentPane.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = DefaultInsets.INPUT_INSETS;
		c.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add(label, c);
		c.gridwidth = 1;
		contentPane.add(startButton, c);
		c.gridx = 1;
		contentPane.add(stopButton, c);
		
		this.setSize(200, 200);
		this.setLocation(450, 350);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
	}
	
	private class StartButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			task = new Task();
			// A new single-thread executor is created on every Start; shutdown lets its thread end
			// with the task.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Future future = executor.submit(task);
			executor.shutdown();
			// Starts at once and repeats every 150 ms, until the task is done.
			timer.schedule(new ProcessTimerTask(future, label), 0, 150);
			stopButton.setEnabled(true);
			startButton.setEnabled(false);
		}
	}
	
	private class StopButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// cancel only sets a volatile flag. The loop sees it at its next check, which comes
			// after a sleep of up to 200 ms.
			task.cancel();
			stopButton.setEnabled(false);
			startButton.setEnabled(true);
		}
	}
	
	private class Task implements Runnable {
		
		private volatile boolean cancelled = false;

		@Override
		public void run() {
			int i = 0;
			// At most 1000 steps of 200 ms each, about 200 s, unless cancelled.
			while ((i < 1000) && !cancelled) {
				i++;
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
			}
		}
		
		public void cancel() {
			this.cancelled = true;
		}
	}
}
