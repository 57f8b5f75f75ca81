/*
 * A combo box holding two localized items, No at index 0 and Yes at index 1, that reads and writes
 * a boolean. A map from item text to Boolean turns the selected text back into a value.
 */
package ru.g4.io3.ui.swing.components;

import java.util.HashMap;
import java.util.Map;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicComboBox;

public class YesNoComboBox 
	extends BasicComboBox {

	private Map items = new HashMap();
	
	private boolean state;
	
	public YesNoComboBox(boolean state) {
		super();
		this.state = state;
		createItems();
	}

	private void createItems() {
		addCurrentItem(false);
		addCurrentItem(true);
	}
	

	private void addCurrentItem(boolean yes) {
		if (yes) {
			items.put(ResourceBundleHandler.getString("Button_Yes"), new Boolean(true));
			addItem(ResourceBundleHandler.getString("Button_Yes"));
		} else {
			items.put(ResourceBundleHandler.getString("Button_No"), new Boolean(false));
			addItem(ResourceBundleHandler.getString("Button_No"));
		}
		// The item just added is selected when it matches the initial state, so false picks index
		// 0 and true index 1.
		if (yes == state) {
			setSelectedIndex(getItemCount() - 1);
		}
	}


	/** Возвращает состояние. Да/нет*/
	public boolean getState() {
		// No selection or text not in the map reads as false.
		Object value = items.get(getSelectedItem());
		if (value != null) {
			return ((Boolean)value).booleanValue();
		} else {
			return false;
		}
		
	}
	
	/**
	 * Relies on createItems adding No before Yes.
	 */
	public void setState(boolean state) {
		if (state) {
			setSelectedIndex(1);
		} else {
			setSelectedIndex(0);
		}
	}
}
