/*
 * Callable task that also reports a name, progress against a total, a status text, and whether it
 * can be cancelled.
 */
package ru.g4.io3.ui.swing.optional;

import java.util.concurrent.Callable;

public interface ILaunchable<ResultType> extends Callable<ResultType> {

	public String getProcessName();
	public long getTotalObjectsCount();
	public long getProgress();
	public boolean canCancel();
	public void cancel();
	public String getStatus();
}
