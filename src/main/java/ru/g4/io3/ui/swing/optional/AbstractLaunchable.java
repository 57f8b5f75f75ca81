/*
 * Base for ILaunchable tasks that keeps name, progress and cancel state in protected fields which
 * a subclass updates while its call method runs. cancel only raises the cancelled flag, and only
 * when cancelable is set; the subclass must poll cancelled to stop. Status defaults to the process
 * name.
 */
package ru.g4.io3.ui.swing.optional;

public abstract class AbstractLaunchable<ResultType> implements ILaunchable<ResultType> {

	protected String processName;
	/**
	 * Stays -1 unless a subclass sets a real total.
	 */
	protected long totalObjectsCount = -1;
	protected long progress = 0;
	protected boolean cancelable = false;
	protected boolean cancelled = false;

	@Override
	public String getProcessName() {
		return processName;
	}

	@Override
	public long getTotalObjectsCount() {
		return totalObjectsCount;
	}

	@Override
	public long getProgress() {
		return progress;
	}

	@Override
	public boolean canCancel() {
		return cancelable;
	}

	@Override
	public void cancel() {
		// Requests on a non-cancelable task are silently ignored.
		if (cancelable) {
			cancelled = true;
		}
	}

	@Override
	public String getStatus() {
		return getProcessName();
	}
}
