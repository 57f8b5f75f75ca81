/*
 * Runs an ILaunchable on its own single-thread executor while the calling thread waits 250 ms. A
 * ProgressForm is shown only when the task is still running after that wait. After showForm
 * returns, the result is read if the task is done and not cancelled; otherwise null is returned.
 */
package ru.g4.io3.ui.swing.optional;

import java.awt.Container;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

import ru.g4.io3.ui.swing.forms.ProgressForm;

public class Launcher<ResultType> {

	private Future<ResultType> future;

	public ResultType launch(ILaunchable<ResultType> task, JFrame parentWindow) throws Throwable {
		Future<ResultType> future = createFuture(task);
		ProgressForm progressForm = new ProgressForm(parentWindow, task, new Date(), future);
		return performTask(progressForm, future);
	}

	public ResultType launch(ILaunchable<ResultType> task, JDialog parentWindow) throws Throwable {
		Future<ResultType> future = createFuture(task);
		ProgressForm progressForm = new ProgressForm(parentWindow, task, new Date(), future);
		return performTask(progressForm, future);
	}

	private ResultType performTask(ProgressForm progressForm, Future<ResultType> future) throws Exception {
		// Tasks finishing within 250 ms return without any progress window appearing.
		Thread.sleep(250);
		if (!future.isDone()) {
			progressForm.showForm();
		}
		if (future.isDone() && !future.isCancelled()) {
			// An exception thrown by the task surfaces here wrapped in an ExecutionException.
			return future.get();
		}
		return null;
	}

	private Future<ResultType> createFuture(ILaunchable<ResultType> task) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		future = executor.submit(task);
		// shutdown lets the submitted task finish, then ends the executor's thread; no further
		// tasks are accepted.
		executor.shutdown();
		return future;
	}

	/**
	 * Uses the component's top-level window as parent; a null component, or one not inside a
	 * JFrame or JDialog, launches with a null JFrame parent.
	 */
	public ResultType launch(ILaunchable<ResultType> task, JComponent parentComponent) throws Throwable {
		Container topLevel = null;
		if (parentComponent != null) {
			topLevel = parentComponent.getTopLevelAncestor();
		}
		if (topLevel instanceof JFrame) {
			return launch(task, (JFrame) topLevel);
		} else if (topLevel instanceof JDialog) {
			return launch(task, (JDialog) topLevel);
		} else {
			return launch(task, (JFrame) null);
		}
	}
}
