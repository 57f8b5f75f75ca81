/*
 * A JDialog base that remembers its size and location per concrete class in user preferences. It
 * applies the saved bounds on the first show and writes them back when the window closes. On the
 * first setVisible(true), it reads the saved width, height, x and y, falling back to the current
 * bounds. It then creates the native peer so that frame insets are known, and lets
 * GUIUtils.defineWindowBounds pick the final bounds. A component listener clamps resizes to the
 * limits given through the overridden size setters and tracks the last location. A window listener
 * saves bounds and can copy the dialog's input locale to the owner; Escape disposes the dialog.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.im.InputContext;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import ru.g4.io3.ui.swing.Constants;
import ru.g4.io3.ui.swing.GUIUtils;
import ru.g4.io3.ui.swing.optional.FormFocusTraversalPolicy;

public class BasicDialog extends JDialog {

	private static final long serialVersionUID = -4252668106527244935L;

	private static final String DIALOG_WIDTH_PREF = "dialogWidth";
	private static final String DIALOG_HEIGHT_PREF = "dialogHeight";
	private static final String DIALOG_LOCATION_X_PREF = "dialogLocationX";
	private static final String DIALOG_LOCATION_Y_PREF = "dialogLocationY";
	/**
	 * Stored version number, compared by setWindowClassVersion to discard saved bounds that are
	 * out of date.
	 */
	private static final String FORM_CLASS_VERSION_KEY = "classVersion";

	/**
	 * These are read by instance field initialisers, so a change affects only dialogs constructed
	 * afterwards.
	 */
	private static boolean defaultSaveSize = true;
	private static boolean defaultSaveLocation = true;
	private static boolean defaultSaveLocaleToParent = true;

	private Dimension maximumSize;
	private Dimension minimumSize;

	private boolean saveDialogSize = defaultSaveSize;
	private boolean saveDialogLocation = defaultSaveLocation;
	/**
	 * Updated when the dialog is moved or shown. While it is still null, the location is not
	 * saved.
	 */
	private Point dialogLocation;
	private boolean saveLocaleToParent = defaultSaveLocaleToParent;

	private int classVersion = 0;
	/**
	 * Ensures saved bounds are applied on the first show only; later hide and show cycles keep the
	 * current bounds.
	 */
	private boolean recalcSize = true;
	/**
	 * Cache of non-zero frame insets read from the native peer.
	 */
	private Insets windowInsets;

	public BasicDialog(Dialog owner) {
		super(owner);

		init();
	}

	public BasicDialog(Frame owner) {
		super(owner);

		init();
	}

	public BasicDialog(Frame owner, boolean modal) {
		super(owner, modal);

		init();
	}

	public BasicDialog(Dialog owner, boolean modal) {
		super(owner, modal);

		init();
	}

	public static void setDefaultSaveSize(boolean defaultSaveSize) {
		BasicDialog.defaultSaveSize = defaultSaveSize;
	}

	public static void setDefaultSaveLocation(boolean defaultSaveLocation) {
		BasicDialog.defaultSaveLocation = defaultSaveLocation;
	}

	public static void setDefaultSaveLocaleToParent(boolean defaultSaveLocaleToParent) {
		BasicDialog.defaultSaveLocaleToParent = defaultSaveLocaleToParent;
	}

	/**
	 * Example: the stored version is 2 and this is called with 3 and true, so the four bounds keys
	 * are removed and 3 is stored. With false, or a version that is not greater, the keys are
	 * kept. The given version is written in every case, even a lower one.
	 */
	public void setWindowClassVersion(int version, boolean resetWindowSizePrefs) {
		classVersion = version;
		Preferences preferences = getWindowNode();
		if (resetWindowSizePrefs) {
			int oldClassVersion = preferences.getInt(
					FORM_CLASS_VERSION_KEY, 0);
			if (classVersion > oldClassVersion) {
				preferences.remove(DIALOG_WIDTH_PREF);
				preferences.remove(DIALOG_HEIGHT_PREF);
				preferences.remove(DIALOG_LOCATION_X_PREF);
				preferences.remove(DIALOG_LOCATION_Y_PREF);
			}
		}
		preferences.putInt(FORM_CLASS_VERSION_KEY, classVersion);
	}

	@Override
	public void setVisible(boolean visible) {

		// A dialog that cannot be resized never saves its size. Once cleared here, the flag stays
		// false unless setSaveDialogSize(true) is called again.
		saveDialogSize = saveDialogSize && isResizable();
		if (visible && recalcSize) {
			recalcSize = false;

			// The current bounds, for example those set by setDialogAtCenter, act as the defaults
			// when no preferences are stored yet.
			Point location = getLocation();
			Rectangle defaultWindowBounds = new Rectangle(location.x,
					location.y, getWidth(), getHeight());

			Preferences preferences = getWindowNode();

			int prefWindowWidth = preferences.getInt(DIALOG_WIDTH_PREF,
					defaultWindowBounds.width);
			int prefWindowHeight = preferences.getInt(DIALOG_HEIGHT_PREF,
					defaultWindowBounds.height);
			int prefX = preferences.getInt(DIALOG_LOCATION_X_PREF,
					defaultWindowBounds.x);
			int prefY = preferences.getInt(DIALOG_LOCATION_Y_PREF,
					defaultWindowBounds.y);
			Rectangle prefWindowBounds = new Rectangle(prefX, prefY,
					prefWindowWidth, prefWindowHeight);
			// Creates the native peer before showing, so that getInsets can report real frame
			// borders to defineWindowBounds.
			addNotify();
			Insets windowInsets = getWindowInsets();

			Rectangle windowBounds = GUIUtils.defineWindowBounds(
					defaultWindowBounds, prefWindowBounds, windowInsets,
					saveDialogSize, saveDialogLocation);
			setLocation(windowBounds.x, windowBounds.y);
			setSize(windowBounds.width, windowBounds.height);
		}
		// Runs on every call, including hiding, whether or not bounds were recalculated.
		super.setVisible(visible);
	}

	/**
	 * A null reference component centres the dialog on the screen.
	 */
	public void setDialogAtCenter(int width, int height){
		setSize(width, height);
		setLocationRelativeTo(null);
	}

	public boolean isSaveDialogSize() {
		return saveDialogSize;
	}

	public void setSaveDialogSize(boolean saveDialogSize) {
		this.saveDialogSize = saveDialogSize;
	}

	public boolean isSaveDialogLocation() {
		return saveDialogLocation;
	}

	public void setSaveDialogLocation(boolean saveDialogLocation) {
		this.saveDialogLocation = saveDialogLocation;
	}

	public void setSaveSizeAndLocation(boolean saveSizeAndLocation) {
		setSaveDialogSize(saveSizeAndLocation);
		setSaveDialogLocation(saveSizeAndLocation);
	}

	public boolean isSaveLocaleToParent() {
		return saveLocaleToParent;
	}

	public void setSaveLocaleToParent(boolean saveLocaleToParent) {
		this.saveLocaleToParent = saveLocaleToParent;
	}

	@Override
	public void setMaximumSize(Dimension size) {
		super.setMaximumSize(size);
		// Kept so that DialogResizeListener can enforce the limits after each user resize.
		maximumSize = size;
	}

	@Override
	public void setMinimumSize(Dimension size) {
		super.setMinimumSize(size);
		minimumSize = size;
	}

	@Override
	protected JRootPane createRootPane() {
		JRootPane rootPane = super.createRootPane();

		// Bound for the whole focused window, so Escape works from any child. dispose then fires
		// windowClosed, which still saves the bounds.
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
				"Exit");
		rootPane.getActionMap().put("Exit", new EscKeyInDialogListener());

		return rootPane;
	}

	protected void setFormFocusTraversalPolicy(List<?> components) {
		setFocusCycleRoot(true);
		setFocusTraversalKeysEnabled(true);

		FormFocusTraversalPolicy focusTraversalPolicy = new FormFocusTraversalPolicy(
				components);
		setFocusTraversalPolicy(focusTraversalPolicy);
	}

	protected void setFormFocusTraversalPolicy(List<?> components,
			int defaultComponentIndex) {
		setFocusCycleRoot(true);
		setFocusTraversalKeysEnabled(true);

		FormFocusTraversalPolicy focusTraversalPolicy = new FormFocusTraversalPolicy(
				components, defaultComponentIndex);
		setFocusTraversalPolicy(focusTraversalPolicy);
	}

	/**
	 * Shared by all four constructors, so every dialog gets the resize, location and close
	 * handling.
	 */
	private void init() {
		addComponentListener(new DialogResizeListener());
		addWindowListener(new BasicDialogWindowListeber());
	}

	/**
	 * Reads the frame borders from the native peer, which setVisible creates before the first show;
	 * while they are all zero (or there is no peer), fixed default insets are returned instead but
	 * not cached, so the next call reads them again.
	 */
	private Insets getWindowInsets() {
		if (windowInsets == null) {
			Insets insets = getInsets();
			if (insets.top + insets.left + insets.right
					+ insets.bottom == 0) {
				System.out.println(getClass().getName() + "  insets = "
						+ insets);
				return Constants.DEFAULT_WINDOW_INSETS;
			}
			windowInsets = insets;
		}
		return windowInsets;
	}

	/**
	 * The child node is named with the full class name, so each subclass stores its bounds
	 * separately from the others.
	 */
	private Preferences getWindowNode() {
		return Preferences.userNodeForPackage(getClass())
				.node(getClass().getName());
	}

	/**
	 * Stored size excludes the frame borders. Example: a 320x150 window with insets top 30 and
	 * left, right and bottom 5 is stored as 310x115. The location comes from the tracked
	 * dialogLocation, not from getLocation.
	 */
	private void saveDialogSizeAndLocation() {
		Preferences preferences = getWindowNode();
		if (saveDialogSize) {
			Insets windowInsets = getWindowInsets();

			int width = getWidth();
			int height = getHeight();

			width = width - windowInsets.left - windowInsets.right;
			height = height - windowInsets.top - windowInsets.bottom;

			preferences.putInt(DIALOG_WIDTH_PREF, width);
			preferences.putInt(DIALOG_HEIGHT_PREF, height);
		}
		if (saveDialogLocation && (dialogLocation != null)) {
			preferences.putInt(DIALOG_LOCATION_X_PREF, dialogLocation.x);
			preferences.putInt(DIALOG_LOCATION_Y_PREF, dialogLocation.y);
		}
	}

	private class DialogResizeListener extends ComponentAdapter {
		@Override
		public void componentResized(ComponentEvent e) {
			Dimension newSize = getSize();

			// Width and height are clamped independently, with the maximum checked first. Example:
			// with a maximum of 500x400, a resize to 600x300 becomes 500x300. The setSize call
			// fires another resize event, which then finds the size in range.
			if ((maximumSize != null) && (newSize.width > maximumSize.width)) {
				newSize.width = maximumSize.width;
			} else if ((minimumSize != null)
					&& (newSize.width < minimumSize.width)) {
				newSize.width = minimumSize.width;
			}

			if ((maximumSize != null) && (newSize.height > maximumSize.height)) {
				newSize.height = maximumSize.height;
			} else if ((minimumSize != null)
					&& (newSize.height < minimumSize.height)) {
				newSize.height = minimumSize.height;
			}
			setSize(newSize);
		}

		@Override
		public void componentMoved(ComponentEvent e) {
			dialogLocation = getLocation();
		}

		@Override
		public void componentShown(ComponentEvent e) {
			dialogLocation = getLocation();
		}
	}

	private class BasicDialogWindowListeber extends WindowAdapter {
		@Override
		public void windowClosed(WindowEvent e) {
			// Both events save, so bounds are stored whether the window is closed from its title
			// bar or disposed in code.
			saveProperties();
		}

		@Override
		public void windowClosing(WindowEvent e) {
			saveProperties();
		}

		private void saveProperties() {
			Window owner = getOwner();
			// Switches the owner's input method to the dialog's current locale, so a keyboard
			// language picked in the dialog carries over to the owner.
			if (owner != null && saveLocaleToParent) {
				InputContext inputContext = getInputContext();
				InputContext parentInputContext = owner.getInputContext();
				parentInputContext.selectInputMethod(inputContext.getLocale());
			}

			// Each flag is checked again inside saveDialogSizeAndLocation, so only the enabled
			// parts are written.
			if (saveDialogSize || saveDialogLocation) {
				saveDialogSizeAndLocation();
			}
		}
	}

	private class EscKeyInDialogListener extends AbstractAction {

		private static final long serialVersionUID = 2713638638473866362L;

		@Override
		public void actionPerformed(ActionEvent e) {
			dispose();
		}

	}
}
