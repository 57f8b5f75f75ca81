/*
 * Wait dialog that shows a message above a running elapsed-time counter, refreshed every 100 ms by
 * a Swing timer. showForm disables the owner window, resets the counter and starts the timer;
 * hideForm and disposeForm re-enable the owner and stop it. Each timer tick adds the time since
 * prevTime to timerTime and shows the sum as minutes, seconds and milliseconds, so stopTimer and
 * resumeTimer pause the count without losing it. Window close requests are ignored and the dialog
 * pushes itself back to the front when deactivated, so callers must end it through hideForm or
 * disposeForm.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;

public class WaitForm extends BasicDialog {

    /**
     * Renders an elapsed duration held as a Date; for example, 65,250 ms is shown as 01:05.250.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss.SSS");
    /**
     * Wall-clock time of the last tick or resume; the next tick counts only the gap after it.
     */
    private long prevTime;
    /**
     * Accumulated elapsed milliseconds while the timer ran, excluding any paused spans.
     */
    private long timerTime;

    private Timer timer;
    private BasicLabel messageLabel;
    private BasicLabel timerLabel;

    /**
     * Uses the sender's top-level window as owner; a null sender, or one not inside a JFrame or
     * JDialog, gives a dialog with no owner.
     */
    public static WaitForm createWaitForm(JComponent sender, String title) throws HeadlessException {
	Container topLevel = null;
	if (sender != null) {
	    topLevel = sender.getTopLevelAncestor();
	}
	if (topLevel instanceof JFrame) {
	    return new WaitForm((JFrame) topLevel, title);
	} else if (topLevel instanceof JDialog) {
	    return new WaitForm((JDialog) topLevel, title);
	} else {
	    // The cast only selects the JFrame constructor overload for the null owner.
	    return new WaitForm((JFrame) null, title);
	}
    }

    public WaitForm(JFrame owner, String title) throws HeadlessException {
	super(owner, false);
	init(title);
    }

    public WaitForm(JDialog owner, String title) throws HeadlessException {
	super(owner, false);
	init(title);
    }

    private void init(String title) {
	messageLabel = new BasicLabel(ResourceBundleHandler.getString("WaitForm_Waiting"));
	messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
	timerLabel = new BasicLabel(BasicLabel.PARAMETER_VALUE);
	timerLabel.setHorizontalAlignment(SwingConstants.CENTER);
	Container contentPane = getContentPane();
	contentPane.add(BorderLayout.SOUTH, timerLabel);
	contentPane.add(BorderLayout.CENTER, messageLabel);
	setContentPane(contentPane);

	setTitle(title);
	setSaveSizeAndLocation(false);
	// The counter is a duration, so it is formatted without a time zone offset.
	format.setTimeZone(TimeZone.getTimeZone("UTC"));
	setSize(250, 100);
	setResizable(false);
	setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	addWindowListener(new WaitFormListener());
	// Created stopped; showForm or resumeTimer start it.
	timer = new Timer(100, new TaskAction());
    }

    public void showForm(String message) {
	// A second call while already shown is ignored, so neither the message nor the counter is
	// reset.
	if (!isVisible()) {
	    if (getParent() != null) {
		// The owner stays disabled until hideForm or disposeForm re-enables it.
		getParent().setEnabled(false);
	    }
	    messageLabel.setText(message);
	    // prevTime and timerTime must be reset before the timer starts, or the first tick would
	    // add time from an earlier showing.
	    prevTime = System.currentTimeMillis();
	    timerTime = 0;
	    setLocationRelativeTo(getParent());
	    timer.restart();
	    setVisible(true);
	}
    }

    /**
     * Re-enables the owner even if showForm never disabled it; the dialog is only hidden and can
     * be shown again with showForm.
     */
    public void hideForm() {
	if (getParent() != null) {
	    getParent().setEnabled(true);
	}
	setVisible(false);
	timer.stop();
    }

    public void disposeForm() {
	if (getParent() != null) {
	    getParent().setEnabled(true);
	}
	timer.stop();
	dispose();
    }

    public void stopTimer() {
	// Pausing keeps timerTime, so resumeTimer continues from the shown value.
	if (isVisible() && timer.isRunning()) {
	    timer.stop();
	}
    }

    public void resumeTimer() {
	if (isVisible() && !timer.isRunning()) {
	    // Resetting prevTime drops the paused span; paused for 5 s without it, the next tick would
	    // add those 5 s.
	    prevTime = System.currentTimeMillis();
	    timer.start();
	}
    }

    /**
     * Zeroes the counter while the dialog stays shown; hidden, the call does nothing.
     */
    public void restartTimer() {
	if (isVisible()) {
	    timer.stop();
	    prevTime = System.currentTimeMillis();
	    timerTime = 0;
	    timer.restart();
	}
    }

    class WaitFormListener extends WindowAdapter {

	@Override
	public void windowDeactivated(WindowEvent e) {
	    // Every loss of activation raises the dialog again, keeping it above the windows the user
	    // switches to.
	    toFront();
	}
    }

    class TaskAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
	    long curTime = System.currentTimeMillis();
	    // Example: timerTime 1,000 and a gap of 103 ms give 1,103, shown as 00:01.103.
	    timerTime = timerTime + (curTime - prevTime);
	    timerLabel.setText(format.format(new Date(timerTime)));
	    prevTime = curTime;
	}
    }
}
