/*
 * Tests GuiBasicLauncher.main. With a class name first, it calls that class's static run with the
 * remaining arguments. With a class that has no run, it shows a MessageFrame naming
 * NoSuchMethodException, whose details mention GuiBasicLauncher#main.
 */
package ru.g4.io3.ui.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.Test;

import ru.g4.io3.ui.swing.forms.MessageFrame;

public class GuiBasicLauncherTest {

	/**
	 * Set by run, which the launcher calls before main returns, since the first test checks it
	 * straight after.
	 */
	static String[] runArgs;

	public static void run(String[] args) {
		runArgs = args;
	}

	@Test
	public void runsTheNamedClassWithTheOtherArguments() {
		GuiBasicLauncher.main(new String[] {GuiBasicLauncherTest.class.getName(), "a", "b"});
		assertArrayEquals(new String[] {"a", "b"}, runArgs);
	}

	@Test
	public void classWithoutRunShowsWarningWithDetailsThatCloseCloses() throws Exception {
		GuiBasicLauncher.main(new String[] {"java.lang.Object"});
		MessageFrame frame = Gui.window(MessageFrame.class, "NoSuchMethodException");
		// The caption has two spaces before the arrows, and Gui.button matches the text exactly.
		Gui.click(Gui.button(frame, "Подробнее  >>>"));
		Gui.idle();
		JScrollPane details = Gui.find(frame, JScrollPane.class);
		assertTrue(details.isVisible());
		assertTrue(((JEditorPane) details.getViewport().getView()).getText().contains("GuiBasicLauncher#main"));
		Gui.click(Gui.button(frame, "Закрыть"));
		assertFalse(Gui.showing(frame));
	}
}
