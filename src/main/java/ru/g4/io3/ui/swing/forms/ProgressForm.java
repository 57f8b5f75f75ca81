package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogButtonsOptions;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogOptions;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.optional.ILaunchable;
import ru.g4.utils.Utils;

/**
 * Basic progress bar form used for representing information about long process
 * work on Swing application
 */
public class ProgressForm extends BasicDialog {

	private static final long serialVersionUID = 8237595639263686389L;

	/**
	 * Format for displaying start time of the process
	 */
	private static final DateFormat startDateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
	/**
	 * Format for displaying time of work process duration
	 */
	private static final DateFormat durationTimeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
	static {
		// Rendering the elapsed millis as a date in GMT keeps the hours field at zero for short
		// runs; in the default zone an offset would be added, e.g. 3723000 ms shows as
		// 01:02:03.000 only in GMT.
		durationTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	/**
	 * Application logger
	 */
	private Logger log = Logger.getLogger(getClass().getName());
	/**
	 * Process that is perfomed duing work of this form
	 */
	private ILaunchable<?> task;
	/**
	 * Label for showing working time period
	 */
	private BasicLabel timerLabel;
	/**
	 * Label fot showing counter of processed objects
	 */
	private BasicLabel counterLabel;
	/**
	 * Label for showing status for current work process
	 */
	private BasicLabel statusLabel;
	/**
	 * Determines in bar proress in real time
	 */
	private JProgressBar progressBar;
	/**
	 * Date of starting the process
	 */
	private Date startDate;
	/**
	 * Moment of the first status refresh, used for counting working time
	 */
	private Long startTimeInMillis;
	/**
	 * Task that executes during showing this form
	 */
	private Future<?> future;
	private BasicLabel titleLabel;
	private BasicTextButton cancelButton;
	private Timer workTimeTimer;

	/**
	 * Initializes basic instance
	 *
	 * @param
	 * 		jDialog Parent dialog
	 * @param
	 * 		callback Working process
	 * @param
	 * 		startTime Time of starting process
	 * @param
	 * 		future Task in which callback runs
	 */
	public ProgressForm(JDialog jDialog, ILaunchable<?> callback, Date startTime, Future<?> future) {
		super(jDialog, true);
		this.future = future;
		this.task = callback;
		this.startDate = startTime;
	}

	/**
	 * Initializes basic instance
	 *
	 * @param
	 * 		jFrame Parent frame
	 * @param
	 * 		callback Working process
	 * @param
	 * 		startTime Time of starting process
	 * @param
	 * 		future Task in which callback runs
	 */
	public ProgressForm(JFrame jFrame, ILaunchable<?> callback, Date startTime, Future<?> future) {
		super(jFrame, true);
		this.future = future;
		this.task = callback;
		this.startDate = startTime;
	}

	/**
	 * Initializes result instance with selecting parent form type dynamically
	 *
	 * @param
	 * 		parentComponent Parent form
	 * @return ProgressForm instance
	 */
	public static ProgressForm createDialog(JComponent parentComponent, ILaunchable<?> launchable, Date startTime,
			Future<?> future) {

		Container topLevel = null;
		if (parentComponent != null)
			topLevel = parentComponent.getTopLevelAncestor();
		if (topLevel instanceof JDialog) {
			return new ProgressForm((JDialog) topLevel, launchable, startTime, future);
		} else if (topLevel instanceof JFrame) {
			return new ProgressForm((JFrame) topLevel, launchable, startTime, future);
		} else {
			// With no parent component or an unrecognised top-level window, the form is created
			// without an owner.
			return new ProgressForm((JFrame) null, launchable, startTime, future);
		}

	}

	/**
	 * Shows this form on the screen
	 */
	public void showForm() {
		// Components are built here, not in the constructor, so the process name and start date
		// are read only when shown; setVisible blocks because the dialog is modal.
		init();
		setVisible(true);
	}

	/**
	 * Initialize all components of this win
	 */
	private void init() {
		titleLabel = new BasicLabel(BasicLabel.HEADER);
		titleLabel.setText(task.getProcessName());
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		timerLabel = new BasicLabel("");
		counterLabel = new BasicLabel("");
		statusLabel = new BasicLabel("");
		progressBar = new JProgressBar(0, 100);
		progressBar.setStringPainted(true);
		cancelButton = new BasicTextButton(ResourceBundleHandler.getString("Button_Cancel"));
		cancelButton.addActionListener(new CancelButtonListener());
		arrangeComponents();
		setTitle(task.getProcessName());
		// The user cannot close the form directly; it goes away only when the future is done.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		pack();
		setSaveSizeAndLocation(false);
		Dimension preferredSize = this.getPreferredSize();
		// Adds padding to the packed size but never goes below 350 x 200.
		setSize(Math.max(350, preferredSize.width + 20), Math.max(200, preferredSize.height + 40));
		setLocationRelativeTo(getParent());
		// The timer ticks every 200 ms starting at once; it is started after layout so refreshes
		// see created labels. Its thread ends when the form closes on completion.
		workTimeTimer = new Timer("ProgressFormTimer");
		workTimeTimer.schedule(new TimerLabelTask(), 0, 200);
	}

	/**
	 * Initializes apearance of this win
	 */
	private void arrangeComponents() {
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = DefaultInsets.INPUT_INSETS;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		c.gridwidth = 2;
		c.weighty = 1;
		contentPane.add(titleLabel, c);
		c.weighty = 0;
		c.gridy = 1;
		c.weightx = 0;
		c.gridwidth = 1;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("ProgressForm_StatusOfProcess") + ": "), c);
		c.gridy = 2;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("ProgressForm_StartTime") + ": "), c);
		c.gridy = 3;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("ProgressForm_WorkingTime") + ": "), c);
		c.gridy = 4;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("ProgressForm_ProcessedObjects") + ": "), c);
		c.weightx = 1;
		c.gridx = 1;
		c.gridwidth = 2;
		c.gridy = 1;
		contentPane.add(statusLabel, c);
		c.gridy = 2;
		contentPane.add(new BasicLabel(startDateFormat.format(startDate)), c);
		c.gridy = 3;
		contentPane.add(timerLabel, c);
		c.gridy = 4;
		contentPane.add(counterLabel, c);
		c.gridy = 5;
		c.gridx = 0;
		c.gridwidth = 2;
		c.weighty = 1;
		contentPane.add(progressBar, c);
		// A one-pixel strut in column 2 gives the third grid column a width so the value cells
		// spanning columns 1 and 2 line up with the bar.
		c.gridx = 2;
		c.weightx = 0;
		contentPane.add(Box.createHorizontalStrut(1), c);
		c.gridwidth = 3;
		c.gridy = 6;
		c.weighty = 0;
		c.gridx = 0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;
		contentPane.add(cancelButton, c);
	}

	/**
	 * Refresh process state in interface components
	 */
	private void refreshProcessStatus() {
		// Elapsed time counts from the first refresh, not from startDate, so the shown working
		// time can lag the shown start time by up to one timer period.
		if (startTimeInMillis == null) {
			startTimeInMillis = System.currentTimeMillis();
		}
		long diff = System.currentTimeMillis() - startTimeInMillis;
		timerLabel.setText(durationTimeFormat.format(new Date(diff)));
		long progress = task.getProgress();
		counterLabel.setText(progress + "");
		statusLabel.setText(task.getStatus());
		long totalObjectCount = task.getTotalObjectsCount();
		// A negative total means the count is unknown, so the bar is hidden rather than showing a
		// meaningless percentage.
		if (totalObjectCount >= 0) {
			// Bounds are reset only when the bar becomes visible again after being hidden.
			if (!progressBar.isVisible()) {
				progressBar.setVisible(true);
				progressBar.setMinimum(0);
				progressBar.setMaximum(100);
			}
			// Percent is computed before the int cast, e.g. 37 of 200 objects gives 3700 / 200 =
			// 18. A zero total shows 0 instead of dividing by zero.
			int newValue = totalObjectCount > 0 ? (int) (progress * 100 / totalObjectCount) : 0;
			progressBar.setValue(newValue);
			progressBar.repaint();
		} else {
			if (progressBar.isVisible())
				progressBar.setVisible(false);
		}
		// The task decides on each tick whether cancelling is allowed at that moment.
		cancelButton.setEnabled(task.canCancel());
	}

	/**
	 * Periodically refreshes process state and closes the form when the task is done
	 */
	class TimerLabelTask extends TimerTask {

		@Override
		public void run() {
			// The form is refreshed and closed on the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					try {
						// Once the future is finished and the form is showing, the timer stops with
						// its thread and the form closes; this is the only place the form closes,
						// since the window close button is disabled.
						if (future.isDone()) {
							if (isVisible()) {
								workTimeTimer.cancel();
								dispose();
							}
						} else {
							refreshProcessStatus();
						}
					} catch (Throwable ex) {
						log.warning(ResourceBundleHandler.getString("ProgressForm_ErrorInRefreshTimer") + "  "
								+ Utils.dumpThrowable(ex));
					}
				}
			});
		}

	}

	/**
	 * Performs user action if he wants to continue work process of stop execution
	 * of calback instance
	 */
	class CancelButtonListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			ConfirmDialogOptions result = ConfirmDialog.showDialog(ProgressForm.this,
					ResourceBundleHandler.getString("ProgressForm_Stopping"),
					ResourceBundleHandler.getString("ProgressForm_ProcessStopConfirm"),
					ConfirmDialogButtonsOptions.YES_NO_BUTTONS, ConfirmDialogOptions.NO_OPTION);
			if (ConfirmDialogOptions.YES_OPTION.equals(result)) {
				// The future is cancelled without interrupting its thread; the task itself is then
				// told to stop so it can end cooperatively.
				future.cancel(false);
				task.cancel();
			}
		}

	}

}
