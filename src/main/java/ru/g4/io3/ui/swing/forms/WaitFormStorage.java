/*
 * Static holder for one shared WaitForm. createWaitForm replaces it with a new dialog owned by the
 * given frame; showForm creates an ownerless one on first use when none exists yet; hideForm is
 * skipped when no dialog was ever made.
 */
package ru.g4.io3.ui.swing.forms;

import javax.swing.JFrame;

public class WaitFormStorage {

    private static WaitForm waitForm = null;

    private static JFrame mainForm = null;

    private static String title;

    public static void createWaitForm(JFrame form, String title) {
	WaitFormStorage.title = title;
	waitForm = new WaitForm(form, WaitFormStorage.title);
    }

    public static void showForm(String Message) {
	if (waitForm == null) {
	    // Lazily created with an empty title when createWaitForm was not called first.
	    waitForm = new WaitForm(mainForm, "");
	}
	if (mainForm != null) {
	    mainForm.setEnabled(false);
	}
	waitForm.showForm(Message);
    }

    public static void hideForm() {
	if (waitForm != null) {
	    waitForm.hideForm();
	}
	if (mainForm != null) {
	    mainForm.setEnabled(true);
	}
    }
}
