package ru.g4.io3.ui.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/** Test helper: finds showing windows and their parts, and drives them on the EDT. */
public final class Gui {

	/**
	 * A cached pool gives every blocking call its own thread, so several modal dialogs can be
	 * waiting at once.
	 */
	private static final ExecutorService CALLER = Executors.newCachedThreadPool();

	private Gui() {
	}

	/** Starts a call that blocks (a modal dialog) on another thread. */
	public static <T> Future<T> start(Callable<T> call) {
		// The test thread stays free to find and drive the dialog while the call blocks.
		return CALLER.submit(call);
	}

	public static <T> T result(Future<T> future) throws Exception {
		// Throws TimeoutException if the call has not returned within 10 seconds, for example when
		// the dialog never closes.
		return future.get(10, TimeUnit.SECONDS);
	}

	/** Waits for a showing window of the type that holds the given text (null: any). */
	public static <T extends Window> T window(Class<T> type, String text) throws Exception {
		// Up to 100 rounds with a 50 ms pause, about 5 seconds, then an AssertionError.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing() && (text == null || findText(window, text) != null)) {
					// Gives the newly shown window a moment to settle before the caller uses it.
					Thread.sleep(100);
					return type.cast(window);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window " + type.getSimpleName() + " " + text);
	}

	public static boolean showing(Window window) throws Exception {
		// Queued hide and dispose events run first, so a click that closes the window has taken
		// effect.
		idle();
		return window.isShowing();
	}

	/** The first component of the type, depth first. */
	public static <T extends Component> T find(Container container, Class<T> type) {
		// Pre-order search: a match inside an earlier child wins over a later sibling.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** All components of the type, depth first; a password field is not counted as a text field. */
	public static <T extends Component> List<T> findAll(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			// JPasswordField extends JTextField and is skipped unless it is asked for by name. A
			// matching component is not searched inside.
			if (type.isInstance(component) && (type == JPasswordField.class || !(component instanceof JPasswordField))) {
				found.add(type.cast(component));
			} else if (component instanceof Container) {
				found.addAll(findAll((Container) component, type));
			}
		}
		return found;
	}

	/** Sets a field's text on the EDT. */
	public static void type(JTextComponent field, String text) throws Exception {
		onEdt(() -> {
			field.setText(text);
			return null;
		});
	}

	/** The button or label-like component whose text is the given one. */
	public static AbstractButton button(Container container, String text) {
		Component found = findText(container, text);
		if (!(found instanceof AbstractButton)) {
			throw new AssertionError("no button " + text);
		}
		return (AbstractButton) found;
	}

	private static Component findText(Container container, String text) {
		for (Component component : container.getComponents()) {
			// Buttons must match the whole text exactly, while labels and text components only
			// need to contain it.
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
				return component;
			}
			// String.valueOf turns a null label text into "null" instead of throwing. && binds
			// tighter than ||.
			if (component instanceof JLabel && String.valueOf(((JLabel) component).getText()).contains(text)
					|| component instanceof JTextComponent && documentText((JTextComponent) component).contains(text)) {
				return component;
			}
			if (component instanceof Container) {
				Component found = findText((Container) component, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The text as shown, also for HTML, whose source escapes non-ASCII letters. */
	private static String documentText(JTextComponent component) {
		try {
			return component.getDocument().getText(0, component.getDocument().getLength());
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Clicks on the EDT without waiting, since the click may open a modal dialog. */
	public static void click(AbstractButton button) {
		// A waiting call would block the EDT call for as long as a modal dialog opened by the
		// click stays open.
		SwingUtilities.invokeLater(button::doClick);
	}

	/** Sends a key press and release to the component, as a user's key stroke, without waiting. */
	public static void key(Component component, int keyCode, int modifiers) {
		// Both events share one timestamp and are queued press before release. Dispatched to the
		// component directly, without a KEY_TYPED event.
		long now = System.currentTimeMillis();
		for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED}) {
			KeyEvent event = new KeyEvent(component, id, now, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
			SwingUtilities.invokeLater(() -> component.dispatchEvent(event));
		}
	}

	/** Waits for a showing file chooser. */
	public static JFileChooser chooser() throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				JFileChooser chooser = find(window, JFileChooser.class);
				if (window.isShowing() && chooser != null) {
					return chooser;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no file chooser");
	}

	/** Waits for a file chooser, picks the file in it, approves it and lets the caller go on. */
	public static void choose(File file) throws Exception {
		JFileChooser chooser = chooser();
		onEdt(() -> {
			chooser.setSelectedFile(file);
			// Approving closes the chooser and lets the waiting showDialog return APPROVE_OPTION.
			// idle then lets the caller's code after it run.
			chooser.approveSelection();
			return null;
		});
		idle();
	}

	/** Lets the events queued so far run. */
	public static void idle() throws Exception {
		// The pause lets other threads post their events. The empty EDT call then waits for
		// everything queued before it.
		Thread.sleep(100);
		onEdt(() -> null);
	}

	public static <T> T onEdt(Callable<T> call) throws Exception {
		// Arrays carry the value and the exception out of the lambda, which can only capture
		// effectively final locals.
		Object[] result = new Object[1];
		Exception[] error = new Exception[1];
		// Must not be called on the EDT, because invokeAndWait throws an Error there. Errors
		// thrown by the call arrive wrapped in InvocationTargetException.
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = call.call();
			} catch (Exception e) {
				error[0] = e;
			}
		});
		if (error[0] != null) {
			throw error[0];
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}
}
