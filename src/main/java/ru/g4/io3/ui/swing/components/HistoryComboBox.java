/*
 * An editable combo box whose entries persist in user Preferences, under a node named after the
 * runtime class and componentName. init() loads saved entries, newest first, into the model. Each
 * getSelectedElement() call with a selection moves that value to the front. It then rewrites the
 * node with at most maxHistoryLength entries, keyed hist_0 onward.
 */
package ru.g4.io3.ui.swing.components;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.DefaultComboBoxModel;
import javax.swing.text.JTextComponent;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicComboBox;
import ru.g4.utils.Utils;

public class HistoryComboBox extends BasicComboBox {

	private static final long serialVersionUID = 1821134516194295007L;
	
	private static final int MAX_HISTORY_LENGTH_DEFAULT = 10;
	
	public static final String MAX_HISTORY_LENGTH_PREF_KEY = "ru.g4.io3.ui.swing.components.HistoryComboBox.historyLength";
	
	private Logger log = Logger.getLogger(this.getClass().getName());
	
	private String componentName;
	
	private int maxHistoryLength;
	
	private String[] history;
	
	private boolean editAtStartup = true;

	public HistoryComboBox(String componentName) {
		this(componentName, true);
	}

	public HistoryComboBox(String componentName, int historyLength) {
		this(componentName, historyLength, true);
	}

	public HistoryComboBox(String componentName, boolean editAtStartup) {
		this.componentName = componentName;
		this.editAtStartup = editAtStartup;
		
		setEditable(true);
		
		// The system property overrides the default length; a value that is not a number is logged
		// and the default of 10 is used.
		String property = System.getProperty(MAX_HISTORY_LENGTH_PREF_KEY, String.valueOf(MAX_HISTORY_LENGTH_DEFAULT));
		try {
			maxHistoryLength = Integer.parseInt(property);
		} catch (NumberFormatException ex) {
			log.warning(MessageFormat.format(ResourceBundleHandler.getString("HistoryComboBox_ParsePropertyError"), MAX_HISTORY_LENGTH_PREF_KEY, property, MAX_HISTORY_LENGTH_DEFAULT));
			maxHistoryLength = MAX_HISTORY_LENGTH_DEFAULT;
		}
		
		init();
	}
	
	public HistoryComboBox(String componentName, int historyLength, boolean editAtStartup) {
		this.componentName = componentName;
		this.maxHistoryLength = historyLength;
		this.editAtStartup = editAtStartup;
		
		setEditable(true);
		
		init();
	}
	
	public String getComponentName() {
		return componentName;
	}
	
	/**
	 * Reading the selection also saves it, where there is one, as the newest history entry.
	 */
	public String getSelectedElement() {
		String selectedElement = (String)getSelectedItem();
		if (selectedElement != null) {
			saveHistory();
		}
		return selectedElement;
	}
	
	private void init() {
		history = readHistoryFromPreferences();
		
		this.setModel(new DefaultComboBoxModel(history));
		
		if(history.length > 0) {
			this.setSelectedIndex(0);
		}
		
		// Clears only the editor text, so the box starts blank while the saved entries stay in the
		// list.
		if(editAtStartup) {
			((JTextComponent) getEditor().getEditorComponent()).setText("");
		}
	}
	
	private void saveHistory() {
		Object selectedItem = getSelectedItem();
		
		history = readHistoryFromModel();
		Preferences pref = getNodeForHistory();
		try {
			// Clearing first drops keys beyond the new length; if clearing fails, new values still
			// overwrite the keys they share with the old ones.
			pref.clear();
		} catch (BackingStoreException e) {
			log.info(MessageFormat.format(ResourceBundleHandler.getString("HistoryComboBox_ClearPreferencesError"), pref.absolutePath(), Utils.dumpThrowable(e)));
		}
		
		// The model keeps every entry in memory, but only the first maxHistoryLength are stored.
		for (int i = 0, historyArrayLength = Math.min(history.length, maxHistoryLength); i < historyArrayLength; i++) {
			if(history[i] != null) {
				pref.put("hist_" + i, history[i]);
			}
		}
		
		// A new model selects its first entry, so the earlier selection is restored explicitly.
		this.setModel(new DefaultComboBoxModel(history));
		this.setSelectedItem(selectedItem);
	}
	
	private String[] readHistoryFromPreferences() {
		Preferences pref = getNodeForHistory();
		try {
			String[] childrenNames = pref.keys();
			// Keys are sorted by length first, so hist_2 comes before hist_10.
			Arrays.sort(childrenNames, Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
			
			int historyArrayLength = Math.min(maxHistoryLength, childrenNames.length);
			String[] history = new String[historyArrayLength];

			for (int i = 0; i < historyArrayLength; i++) {
				// Keys come from pref.keys() on the same node, so the empty default applies only
				// if an entry vanishes between the two calls.
				history[i] = pref.get(childrenNames[i], "");
			}
			return history;
		} catch (BackingStoreException e) {
			log.warning(MessageFormat.format(ResourceBundleHandler.getString("HistoryComboBox_ReadPreferencesError"), this.getClass().getName(), pref.absolutePath(), Utils.dumpThrowable(e)));
			// A store that cannot be read yields an empty history.
			return new String[0];
		}
	}

	private Preferences getNodeForHistory() {
		// getClass() gives the runtime class, so each subclass gets its own node beside the one
		// for componentName.
		return Preferences.userNodeForPackage(this.getClass()).node(this
				.getClass().getSimpleName()).node(componentName);
	}
	
	private String[] readHistoryFromModel() {
		String[] history = this.history;
		
		String selectedElement = (String)getSelectedItem();
		
		// Only getSelectedElement reaches this, after a null check, so element is never null in
		// findInArray.
		int selectedIndex = findInArray(history, selectedElement);
		if (selectedIndex > 0) {
			// Entries before the selection shift one place right in place, overwriting it: [a, b,
			// c] with c selected becomes [c, a, b].
			String[] historyBegin = new String[selectedIndex];
			System.arraycopy(history, 0, historyBegin, 0, historyBegin.length);
			System.arraycopy(historyBegin, 0, history, 1, historyBegin.length);
		} else
		if (selectedIndex < 0) {
			// A value not yet in the list grows the array by one: [a, b] plus d gives [d, a, b].
			String[] newHistory = new String[history.length + 1];
			System.arraycopy(history, 0, newHistory, 1, history.length);
			history = newHistory;
		}
		history[0] = selectedElement;

		return history;
	}
	
	private int findInArray(String[] history, String element) {
		for (int i = 0; i < history.length; i++) {
			if (element.equals(history[i])) {
				return i;
			}
		}
		return -1;
	}
}
