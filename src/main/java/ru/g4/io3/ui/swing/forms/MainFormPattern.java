/*
 * A JFrame base that remembers size, location and maximized state across runs in user preferences,
 * under a node named after the runtime subclass. Static defaults seed each instance's flags when
 * it is created. The listeners track the latest normal-state size and location, setVisible
 * restores stored bounds before showing, and the closing listener writes them back. Minimum and
 * maximum sizes are kept locally so the resize listener can clamp to them, and
 * setWindowClassVersion can discard stored bounds when a subclass raises its version.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

import ru.g4.io3.ui.swing.Constants;
import ru.g4.io3.ui.swing.GUIUtils;

public class MainFormPattern extends JFrame {

	private static final long serialVersionUID = 2212577190502175373L;

	private static final String FORM_WIDTH_PREF = "formWidth";  
	private static final String FORM_HEIGHT_PREF = "formHeight";
	private static final String FORM_LOCATION_X_PREF = "formLocationX";
	private static final String FORM_LOCATION_Y_PREF = "formLocationY";
	private static final String FORM_EXPANDED_PREF = "formExpanded"; 
	private static final String FORM_CLASS_VERSION_KEY = "classVersion";    
	
	/**
	 * These static defaults are copied into instance fields when a frame is constructed, so a
	 * change affects only frames created afterwards.
	 */
	private static boolean defaultSaveSize = true;
	private static boolean defaultSaveLocation = true;
	private static boolean defaultExpandFormAtStart = false;
	private boolean expandFormAtStart = defaultExpandFormAtStart;	
	/**
	 * Local copies of the limits for the resize listener; null means no limit on that side.
	 */
	private Dimension maximumSize;
	private Dimension minimumSize;
	

	private boolean saveFormSize = defaultSaveSize; // по умолчанию true
	private boolean saveFormLocation = defaultSaveLocation; // по умолчанию true

	/**
	 * The last location and size seen in normal state. They stay null until a move, resize or show
	 * event, and then nothing is saved for them.
	 */
	private Point currentFormLocation;
	private Dimension currentFormSize;
	private int classVersion = 0;
	
	public MainFormPattern() throws HeadlessException {
		super();
		addComponentListener(new FormMovingListener());
		addWindowListener(new FormClosingListener());
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	public static void setDefaultSaveSize(boolean defaultSaveSize) {
		MainFormPattern.defaultSaveSize = defaultSaveSize;
	}

	public static void setDefaultSaveLocation(boolean defaultSaveLocation) {
		MainFormPattern.defaultSaveLocation = defaultSaveLocation;
	}

	public static void setDefaultExpandFormAtStart(boolean defaultExpandFormAtStart) {
		MainFormPattern.defaultExpandFormAtStart = defaultExpandFormAtStart;
	}

	public boolean isExpandFormAtStart() {
		return expandFormAtStart;
	}

	public void setExpandFormAtStart(boolean expandFormAtStart) {
		this.expandFormAtStart = expandFormAtStart;
	}

	public boolean isSaveFormSize() {
		return saveFormSize;
	}
	
	public void setSaveFormSize(boolean saveFormSize) {
		this.saveFormSize = saveFormSize;
	}
	
	/**
	 * The Position and Location accessors read and write the same flag.
	 */
	public boolean isSaveFormPosition() {
		return saveFormLocation;
	}
	
	public void setSaveFormPosition(boolean saveFormPosition) {
		this.saveFormLocation = saveFormPosition;
	}
	
	public boolean isSaveFormLocation() {
		return saveFormLocation;
	}
	
	public void setSaveFormLocation(boolean saveFormLocation) {
		this.saveFormLocation = saveFormLocation;
	}
	
	public void setSaveSizeAndLocation(boolean saveSizeAndLocation) {
		setSaveFormSize(saveSizeAndLocation);
		setSaveFormLocation(saveSizeAndLocation);
	}
	
	@Override
	public void setMaximumSize(Dimension maximumSize) {
		this.maximumSize = maximumSize;
	    super.setMaximumSize(maximumSize);
	}
	
	@Override
	public void setMinimumSize(Dimension minimumSize) {
		this.minimumSize = minimumSize;
		super.setMinimumSize(minimumSize);
	}
	
	/**
	 * The size set here only serves as the fallback that defineWindowBounds uses when no stored
	 * value exists, so it must be set before setVisible.
	 */
	public void setDefaultSize(int width, int height) {
		setSize(width, height);
	}
	
	public void setDefaultLocation(int x, int y) {
		setLocation(x, y);
	}
	
	/**
	 * The version is stored on every call. With reset on and a version above the stored one (0 if
	 * absent), the four bounds keys are removed and the next show uses the defaults; the expanded
	 * flag is kept. Example: stored 1, new 2 removes them; calling again with 2 keeps them.
	 */
	public void setWindowClassVersion(int version, boolean resetWindowSizePrefs) {
		this.classVersion = version;
		Preferences prefs = getFrameNode();
		if (resetWindowSizePrefs) {
		    int oldClassVersion = prefs.getInt(FORM_CLASS_VERSION_KEY, 0);
		    if (classVersion > oldClassVersion) {
	            prefs.remove(FORM_WIDTH_PREF);
	            prefs.remove(FORM_HEIGHT_PREF);
	            prefs.remove(FORM_LOCATION_X_PREF);
	            prefs.remove(FORM_LOCATION_Y_PREF);		        
		    }
		}
		prefs.putInt(FORM_CLASS_VERSION_KEY, classVersion);		
	}
	
	@Override
	public void setVisible(boolean visible) {
		// A non-resizable frame turns size saving off for good on this instance, so its size is
		// neither restored nor saved.
		saveFormSize = saveFormSize && isResizable();
		if (visible) {		
			Preferences preferences = getFrameNode();
			Rectangle windowBounds = defineWindowBounds(preferences);
			setLocation(windowBounds.x, windowBounds.y);
			setSize(windowBounds.width, windowBounds.height);		
			if (saveFormSize) {
				// The stored maximized flag overrides the field only while size saving is on.
				expandFormAtStart = preferences.getBoolean(FORM_EXPANDED_PREF, expandFormAtStart);			
			}
			if (expandFormAtStart) {
				setExtendedState(MAXIMIZED_BOTH);
			}
		}
		super.setVisible(visible);
	}

	/**
	 * Defaults are the frame's current location and size, and each stored key falls back on its
	 * own. So a stored width with no height keeps the current height.
	 */
	private Rectangle defineWindowBounds(Preferences preferences) {
		Point location = getLocation(); 
		Rectangle defaultWindowBounds = new Rectangle(location.x, location.y, getWidth(), getHeight());		
		int prefWidth = preferences.getInt(FORM_WIDTH_PREF, defaultWindowBounds.width);
		int prefHeight = preferences.getInt(FORM_HEIGHT_PREF, defaultWindowBounds.height);
		int prefX = preferences.getInt(FORM_LOCATION_X_PREF, defaultWindowBounds.x);
		int prefY = preferences.getInt(FORM_LOCATION_Y_PREF, defaultWindowBounds.y);
		Rectangle prefWindowBounds = new Rectangle(prefX, prefY, prefWidth, prefHeight);
		
		Insets windowInsets = getWindowInsets();
		
		return GUIUtils.defineWindowBounds(defaultWindowBounds, prefWindowBounds, windowInsets, saveFormSize, saveFormLocation);
	}

	/**
	 * addNotify creates the native peer so getInsets reports the real decorations. If all four
	 * insets are zero, the value is logged and the constant insets are used instead.
	 */
	private Insets getWindowInsets() {
		addNotify();
		Insets insets = getInsets();
		if (insets.top + insets.left + insets.right + insets.bottom == 0) {
			System.out.println(getClass().getName() + "  insets = " + insets);
			insets = Constants.DEFAULT_WINDOW_INSETS;
		}
		return insets;
	}

	/**
	 * The stored size is the tracked size minus the insets. For example, 800x600 with top 30 and
	 * left, right and bottom 8 stores 784x562. The expanded flag is written whenever size saving
	 * is on, even if no size was tracked.
	 */
	private void saveFormPreferences() {
		Preferences preferences = getFrameNode();
		if (saveFormSize) {
			preferences.putBoolean(FORM_EXPANDED_PREF, getExtendedState() == MAXIMIZED_BOTH);
		}
		if (currentFormSize != null && saveFormSize) {
			Insets windowInsets = getWindowInsets();
			int width = currentFormSize.width;
			int height = currentFormSize.height;
			width = width - windowInsets.left - windowInsets.right;
			height = height - windowInsets.top - windowInsets.bottom;			
			preferences.putInt(FORM_WIDTH_PREF, width);
			preferences.putInt(FORM_HEIGHT_PREF, height);
		}
		if (currentFormLocation != null && saveFormLocation) {
			preferences.putInt(FORM_LOCATION_X_PREF, currentFormLocation.x);			
			preferences.putInt(FORM_LOCATION_Y_PREF, currentFormLocation.y);			
		}
	}		

	/**
	 * The node is the runtime class's package node plus a child named by the simple class name, so
	 * each subclass keeps separate settings.
	 */
	protected Preferences getFrameNode() {
		Preferences mainNode = Preferences.userNodeForPackage(getClass());
		return mainNode.node(getClass().getSimpleName());
	}
	
	class FormMovingListener extends ComponentAdapter {
		
		@Override
		public void componentResized(ComponentEvent e) {
			// Only normal-state sizes are recorded, so maximized bounds never replace the
			// remembered size. Width and height are each checked against the maximum first, then
			// the minimum. setSize is called only when one was clamped, and getSize returns a
			// fresh Dimension, so editing it does not touch the frame.
			if (getExtendedState() == Frame.NORMAL) {
				Dimension newSize = getSize();
				boolean newSizeChanged = false;
				if (maximumSize != null && newSize.width > maximumSize.width) {
					newSize.width = maximumSize.width;
					newSizeChanged = true;
				} else if (minimumSize != null && newSize.width < minimumSize.width) {
					newSize.width = minimumSize.width;
					newSizeChanged = true;
				}	
				if (maximumSize != null && newSize.height > maximumSize.height) {
					newSize.height = maximumSize.height;
					newSizeChanged = true;
				} else if (minimumSize != null && newSize.height < minimumSize.height) {
					newSize.height = minimumSize.height;
					newSizeChanged = true;
				}							
				
				if (newSizeChanged) {
					setSize(newSize);
				}				
				currentFormSize = newSize;
			}
		}		
		
		@Override
		public void componentMoved(ComponentEvent e) {
			if (getExtendedState() == Frame.NORMAL) {
				currentFormLocation = getLocation();
			}				
		}
		
		/**
		 * Records the location on show in any state, giving a value even if the frame is never
		 * moved.
		 */
		@Override
		public void componentShown(ComponentEvent e) {
			currentFormLocation = getLocation();
		}
		
	}
	
	/**
	 * Both events save when either flag is on, whichever of them the close path delivers; a second
	 * write stores the same values.
	 */
	class FormClosingListener extends WindowAdapter {		
		@Override
		public void windowClosing(WindowEvent e) {
			if (saveFormSize || saveFormLocation) {
				saveFormPreferences();
			}			
		}
		
		@Override
		public void windowClosed(WindowEvent e) {
			if (saveFormSize || saveFormLocation) {
				saveFormPreferences();
			}			
		}
	}
	
}
