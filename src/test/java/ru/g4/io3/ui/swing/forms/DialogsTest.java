/*
 * Drives each dialog and form in this package the way a user would and checks what it returns or
 * leaves behind. A call that returns only when its dialog closes is started through Gui.start,
 * which hands back a Future and leaves the test thread free. The test thread then finds the window
 * by its class and a text it shows, presses a button by its label, and reads the dialog's answer
 * with Gui.result. Other tests cover sizes saved in Preferences, the properties editor, saving
 * HTML, the file filter, Launcher and WaitForm.
 */
package ru.g4.io3.ui.swing.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Test;

import ru.g4.io3.ui.swing.GuiBasicLauncher;
import ru.g4.io3.ui.swing.Gui;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogButtonsOptions;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogOptions;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.optional.AbstractLaunchable;
import ru.g4.io3.ui.swing.optional.CommonFileFilter;
import ru.g4.io3.ui.swing.optional.Launcher;

public class DialogsTest {

	@Test
	public void messageDialogClosesWithItsCloseButton() throws Exception {
		Future<Object> shown = Gui.start(() -> {
			// The short text "short" is what Gui.window matches on to find this dialog; the title
			// and details play no part in finding it.
			MessageDialog.showForm((JFrame) null, MessageDialogOptions.ERROR_MESSAGE, "t", "short", "details");
			return null;
		});
		MessageDialog dialog = Gui.window(MessageDialog.class, "short");
		Gui.click(Gui.button(dialog, "Закрыть"));
		// Waiting for showForm to return means the visibility check below runs after the dialog
		// has been closed.
		Gui.result(shown);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void confirmDialogGivesThePressedButton() throws Exception {
		// NO_OPTION is the default answer, so getting YES_OPTION back shows that the pressed
		// button, not the default, decides the result.
		Future<ConfirmDialogOptions> answer = Gui.start(() -> ConfirmDialog.showDialog((JFrame) null, "t", "question",
				ConfirmDialogButtonsOptions.YES_NO_CANCEL_BUTTONS, ConfirmDialogOptions.NO_OPTION));
		Gui.click(Gui.button(Gui.window(ConfirmDialog.class, "question"), "Да"));
		assertEquals(ConfirmDialogOptions.YES_OPTION, Gui.result(answer));
	}

	@Test
	public void inputDialogTakesEnterAsOkAndCancelAsNull() throws Exception {
		Future<String> typed = Gui.start(() -> InputDialog.showDialog((JFrame) null, "t", "enter", "value"));
		InputDialog dialog = Gui.window(InputDialog.class, "enter");
		// Enter in the field acts as OK and returns the initial text "value" unchanged; pressing
		// Отмена in the second dialog returns null instead.
		Gui.key(Gui.find(dialog, JTextField.class), KeyEvent.VK_ENTER, 0);
		assertEquals("value", Gui.result(typed));

		Future<String> cancelled = Gui.start(() -> InputDialog.showDialog((JFrame) null, "t", "enter", "value"));
		Gui.click(Gui.button(Gui.window(InputDialog.class, "enter"), "Отмена"));
		assertNull(Gui.result(cancelled));
	}

	@Test
	public void enterClicksOnPressNotOnRelease() throws Exception {
		Future<String> typed = Gui.start(() -> InputDialog.showDialog((JFrame) null, "t", "release", "value"));
		InputDialog dialog = Gui.window(InputDialog.class, "release");
		JTextField field = Gui.find(dialog, JTextField.class);
		Gui.onEdt(() -> {
			// Only a KEY_RELEASED event is sent, so the dialog must stay open; Enter has to act
			// when the key goes down.
			field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
		assertTrue(Gui.showing(dialog));
		// Cancelling here lets the pending showDialog call return, so the Future below completes.
		Gui.click(Gui.button(dialog, "Отмена"));
		assertNull(Gui.result(typed));
	}

	@Test
	public void passwordDialogGivesTheTypedPassword() throws Exception {
		Future<String> password = Gui.start(() -> PasswordDialog.showPasswordDialog((JFrame) null));
		// No text is given to match, so the dialog is found by its class alone.
		PasswordDialog dialog = Gui.window(PasswordDialog.class, null);
		JPasswordField field = Gui.find(dialog, JPasswordField.class);
		Gui.onEdt(() -> {
			// The password is set on the event thread; pressing OK must return exactly the text
			// that was typed.
			field.setText("secret");
			return null;
		});
		Gui.click(Gui.button(dialog, "OK"));
		assertEquals("secret", Gui.result(password));
	}

	@Test
	public void listDialogsChooseByDoubleClickAndCancelGivesNull() throws Exception {
		// This dialog is found through the label of its Отмена button.
		Future<Object> chosen = Gui.start(() -> new SelectFromListDialog((JFrame) null, Arrays.asList("one", "two"), "pick").showForm());
		SelectFromListDialog select = Gui.window(SelectFromListDialog.class, "Отмена");
		JList<?> list = Gui.find(select, JList.class);
		Gui.onEdt(() -> {
			list.setSelectedIndex(1);
			// A click count of 2 makes this a double click, made while the second item is
			// selected, so the chosen value is "two".
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 2, false, MouseEvent.BUTTON1));
			return null;
		});
		assertEquals("two", Gui.result(chosen));

		Future<String> cancelled = Gui.start(() -> ChooseFromListDialog.showForm((JFrame) null, Arrays.asList("one", "two"), "pick", "header"));
		Gui.click(Gui.button(Gui.window(ChooseFromListDialog.class, "header"), "Отмена"));
		assertNull(Gui.result(cancelled));
	}

	@Test
	public void dialogSavingItsSizeReopensAtTheSizeItWasClosedAt() throws Exception {
		// Clears the node where the sizes are expected to be saved, so a size left over from an
		// earlier run cannot decide the result.
		Preferences.userNodeForPackage(BasicDialog.class).node(BasicDialog.class.getName()).clear();
		// Both dialogs set 200x100 before they are shown. If the second one opens at 500x300, that
		// size can only come from the one saved when the first was closed.
		Callable<BasicDialog> show = () -> {
			BasicDialog dialog = new BasicDialog((JFrame) null, false);
			dialog.setSaveDialogSize(true);
			dialog.setSize(200, 100);
			dialog.setVisible(true);
			return dialog;
		};
		BasicDialog first = Gui.onEdt(show);
		// Lets the queued window events run before the next step, so the resize and the dispose
		// are each handled before the test goes on.
		Gui.idle();
		Gui.onEdt(() -> {
			first.setSize(500, 300);
			return null;
		});
		Gui.idle();
		Gui.onEdt(() -> {
			first.dispose();
			return null;
		});
		Gui.idle();
		// Confirms the first dialog is really gone before the same code opens a second one.
		assertFalse(Gui.onEdt(first::isDisplayable));
		BasicDialog second = Gui.onEdt(show);
		assertEquals(new Dimension(500, 300), second.getSize());
		Gui.onEdt(() -> {
			second.dispose();
			return null;
		});
	}

	@Test
	public void editPropertiesFormOpensSavesAndRefusesALineWithoutEquals() throws Exception {
		File file = File.createTempFile("edit", ".properties");
		file.deleteOnExit();
		// The file is written in ISO-8859-1, the encoding the test also uses to read it back.
		Files.write(file.toPath(), "a=1\n".getBytes(StandardCharsets.ISO_8859_1));
		GuiBasicLauncher.main(new String[] {EditPropertiesForm.class.getName()});
		EditPropertiesForm form = Gui.window(EditPropertiesForm.class, null);
		BasicTextArea area = Gui.find(form, BasicTextArea.class);

		// Ctrl+O opens a file chooser; Gui.choose picks the temp file, and its text "a=1\n" must
		// appear in the area.
		Gui.key(area, KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK);
		Gui.choose(file);
		assertEquals("a=1\n", Gui.onEdt(area::getText));

		Gui.onEdt(() -> {
			// The second line has no "=", so saving must be refused. The message dialog naming
			// that line is closed, and the file must still hold a=1.
			area.setText("a=2\nno equals sign");
			return null;
		});
		Gui.key(area, KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
		Gui.click(Gui.button(Gui.window(MessageDialog.class, "no equals sign"), "Закрыть"));
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("a=1"));

		Gui.onEdt(() -> {
			area.setText("b=3");
			return null;
		});
		// With valid text, Ctrl+S asks for a file, and the chosen file then holds b=3.
		Gui.key(area, KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
		Gui.choose(file);
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("b=3"));
		Gui.click(Gui.button(form, "Закрыть"));
		assertFalse(Gui.showing(form));
	}

	@Test
	public void htmlViewSavesThroughAnHtmlFilterAddingHtm() throws Exception {
		File dir = Files.createTempDirectory("html").toFile();
		ViewTextHTMLForm form = Gui.onEdt(() -> new ViewTextHTMLForm((JFrame) null, "<html>text</html>", "title"));
		Gui.onEdt(() -> {
			form.setVisible(true);
			return null;
		});
		// Saving opens a chooser whose filter is a CommonFileFilter that accepts .html names.
		Gui.click(Gui.button(form, "Сохранить"));
		JFileChooser chooser = Gui.chooser();
		assertTrue(chooser.getFileFilter() instanceof CommonFileFilter);
		assertTrue(chooser.getFileFilter().accept(new File("page.html")));
		// The chosen name "page" has no extension, so the saved file must come out as page.htm.
		Gui.choose(new File(dir, "page"));
		assertTrue(new File(dir, "page.htm").exists());
		Gui.click(Gui.button(form, "Закрыть"));
	}

	@Test
	public void fileFilterAcceptsDirectoriesAndItsExtensions() {
		// The filter is built with "props" and then given the extension "properties".
		CommonFileFilter filter = new CommonFileFilter("props");
		filter.addExtension("properties");
		// The temp directory is accepted because it is a directory; a.PROPERTIES shows that the
		// extension is matched regardless of case.
		assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertTrue(filter.accept(new File("a.PROPERTIES")));
		assertFalse(filter.accept(new File("a.txt")));
		// A name with no dot has no extension. For a.b.htm only the part after the last dot
		// counts, giving "htm".
		assertNull(CommonFileFilter.getFileExtension("noext"));
		assertEquals("htm", CommonFileFilter.getFileExtension("a.b.htm"));
	}

	@Test
	public void launcherGivesTheResultAndPassesTheError() throws Throwable {
		// launch returns the task's own result, "done".
		assertEquals("done", new Launcher<String>().launch(task(() -> "done"), (JFrame) null));
		try {
			new Launcher<String>().launch(task(() -> {
				// The task runs for 400 ms before it throws, so the failure comes while the launch
				// is under way rather than at once. It must reach the caller as the cause of an
				// ExecutionException.
				Thread.sleep(400);
				throw new IllegalStateException("failed");
			}), (JFrame) null);
			// Reached only when launch returned normally, which would mean the error was lost.
			throw new AssertionError("no error");
		} catch (ExecutionException e) {
			assertEquals("failed", e.getCause().getMessage());
		}
		Gui.idle();
		// After the queue settles, no live thread named ProgressFormTimer may remain, even when
		// the task has failed.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			assertFalse(thread.getName().equals("ProgressFormTimer") && thread.isAlive());
		}
	}

	@Test
	public void waitFormCountsFromZeroWhenShownAgain() throws Exception {
		WaitForm form = Gui.onEdt(() -> new WaitForm((JFrame) null, "wait"));
		Gui.onEdt(() -> {
			form.showForm("first");
			return null;
		});
		// About 1.2 s passes before the form is hidden and shown again. If the count carried on,
		// roughly 1.6 s would show by the time it is read, and the text would not begin with
		// 00:00.
		Thread.sleep(1200);
		Gui.onEdt(() -> {
			form.hideForm();
			form.showForm("second");
			return null;
		});
		Thread.sleep(400);
		// The first BasicLabel on the form is the one whose text the test reads.
		String shown = Gui.onEdt(() -> Gui.findAll(form, BasicLabel.class).get(0).getText());
		Gui.onEdt(() -> {
			// The form is disposed before the assertion, so a failing check does not leave it
			// open.
			form.disposeForm();
			return null;
		});
		assertTrue(shown, shown.startsWith("00:00."));
	}

	/**
	 * Wraps a Callable as an AbstractLaunchable whose call method simply runs the body, so
	 * Launcher can take plain lambdas.
	 */
	private static AbstractLaunchable<String> task(Callable<String> body) {
		return new AbstractLaunchable<String>() {
			@Override
			public String call() throws Exception {
				return body.call();
			}
		};
	}
}
