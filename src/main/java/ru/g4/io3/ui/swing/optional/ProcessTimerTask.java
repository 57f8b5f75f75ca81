/*
 * Animates a label with eight icons in turn while a Future is running, one step per timer run.
 * When the Future is done, or after stop(), the next run clears the icon and cancels the task; a
 * null Future animates until stop(). Icon changes are posted to the event thread.
 */
package ru.g4.io3.ui.swing.optional;

import java.util.TimerTask;
import java.util.concurrent.Future;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Анимация процесса обработки
 *
 */
public class ProcessTimerTask extends TimerTask {

	private Future future;
	private JLabel label;	
	/**
	 * Loaded once in the static block and shared by all tasks.
	 */
	private static Icon[] icons;
	private int lastIndex = -1;
	/**
	 * Volatile because stop() may run on another thread than the timer's.
	 */
	private volatile boolean stopped = false;
	
	static {
		icons = new Icon[8];
		icons[0] = ResourceDescriptor.getIcon(ResourceDescriptor.PROCESS_1_ICON);
		icons[1] = ResourceDescriptor.getIcon(ResourceDescriptor.PROCESS_2_ICON);
		icons[2] = ResourceDescriptor.getIcon(ResourceDescriptor.PROCESS_3_ICON);
		icons[3] = ResourceDescriptor.getIcon(ResourceDescriptor.PROCESS_4_ICON);
		icons[4] = ResourceDescriptor.getIcon(ResourceDescriptor.PROCESS_5_ICON);
		icons[5] = ResourceDescriptor.getIcon(ResourceDescriptor.PROCESS_6_ICON);
		icons[6] = ResourceDescriptor.getIcon(ResourceDescriptor.PROCESS_7_ICON);
		icons[7] = ResourceDescriptor.getIcon(ResourceDescriptor.PROCESS_8_ICON);		
	}
	
	public ProcessTimerTask(Future future, JLabel label) {
		super();

		this.future = future;
		this.label = label;
		label.setIcon(null);
		label.setVisible(true);
	}
		
	public void stop() {
		stopped = true;
	}

	/* (non-Javadoc)
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public void run() {
		if (!stopped) {
			if (future == null || !future.isDone()) {
				// Starting at -1, the first run shows icon 0; after icon 7 it wraps to 0.
				lastIndex = (lastIndex + 1) % 8;
				setLabelIcon(icons[lastIndex]);
			} else {
				setLabelIcon(null);
				cancel();
			}
		} else {
			setLabelIcon(null);
			cancel();
		}
	}

	/**
	 * The timer runs on its own thread, so the label is changed on the event thread.
	 */
	private void setLabelIcon(final Icon icon) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				label.setIcon(icon);
			}
		});
	}

}
