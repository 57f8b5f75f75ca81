/*
 * Keeps persistent items at the top and temporary items at the bottom of a menu. A separator sits
 * at index persistItemCount whenever both kinds exist.
 */
package ru.g4.io3.ui.swing.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ru.g4.io3.ui.swing.components.basic.BasicMenu;

public class ChangableMenu extends BasicMenu {
	private List tempMenuItems;
	private int persistItemCount = 0;
	
	public ChangableMenu() {
		tempMenuItems = new ArrayList();
	}

	public ChangableMenu(String text) {
		super(text);
		tempMenuItems = new ArrayList();
	}

	public void addPersistItem(JMenuItem menu) {
		add(menu, persistItemCount);

		persistItemCount++;
		
		// The first persistent item added after temporary items adds the missing separator below
		// it.
		if(persistItemCount == 1 && !tempMenuItems.isEmpty()) {
			add(new JPopupMenu.Separator(), persistItemCount);
		}
	}
	
	public void addTempItem(JMenuItem menu) {
		if(persistItemCount > 0 && tempMenuItems.isEmpty()) {
			addSeparator();
		}
		
		tempMenuItems.add(menu);
		add(menu);
	}
	
	public void removeTempMenuItems() {
		for(Iterator iterator = tempMenuItems.iterator(); iterator.hasNext();) {
			JMenuItem menuItem = (JMenuItem) iterator.next();
			remove(menuItem);
		}
		tempMenuItems.clear();
		
		// Whatever is left past the persistent items is that separator.
		if(getMenuComponentCount() > persistItemCount) {
			remove(persistItemCount);
		}
	}
}
