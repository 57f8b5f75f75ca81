/*
 * Checks AtDropDown selection and item replacement, and a new HistoryComboBox's state, creating
 * both components on the EDT.
 */
package ru.g4.io3.ui.swing.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.util.prefs.Preferences;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;

public class DropDownAndHistoryTest {

	@Test
	public void dropDownShowsThePickedItemAndNewItemsReplaceTheOld() throws Exception {
		AtDropDown dropDown = Gui.onEdt(() -> new AtDropDown(new Object[] {"a", "b"}));
		Gui.onEdt(() -> {
			// The action command is the item index: "1" picks index 1, so the selected item
			// becomes "b".
			dropDown.new PopupActionListener().actionPerformed(new ActionEvent(dropDown, 0, "1"));
			return null;
		});
		assertEquals(1, dropDown.getSelectedIndex());
		assertEquals("b", dropDown.getSelectedItem());
		// After setItems, the old item "a" is no longer found, and getItemIndex gives -1 for it.
		dropDown.setItems(new Object[] {"c"});
		assertEquals(-1, dropDown.getItemIndex("a"));
	}

	@Test
	public void historyBoxWithItsOwnLengthIsEditableAndTakesAnEmptySelection() throws Exception {
		// nanoTime gives each run its own preferences node, and the finally block removes it so no
		// stored history is left behind.
		String name = "test" + System.nanoTime();
		HistoryComboBox box = Gui.onEdt(() -> new HistoryComboBox(name, 3));
		try {
			assertTrue(box.isEditable());
			assertNull(Gui.onEdt(() -> box.getSelectedElement()));
		} finally {
			Preferences.userNodeForPackage(HistoryComboBox.class).node("HistoryComboBox").node(name).removeNode();
		}
	}
}
