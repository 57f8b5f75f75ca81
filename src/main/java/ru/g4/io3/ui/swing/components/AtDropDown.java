/*
 * Shows a selected item's text next to a down-arrow icon, and on a mouse release over the panel,
 * label or icon opens a popup menu listing every item. The items vector, lastSelectedIndex and the
 * label text are the shared state. The constructor selects the first item and builds the content
 * before it registers the mouse listener. Choosing a menu entry sends its index, as the action
 * command, to PopupActionListener. That listener updates the index and label, fires selection
 * listeners only when the index changed, then fires action listeners on every choice.
 */
package ru.g4.io3.ui.swing.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.model.AtImageCellWidget;
import ru.g4.io3.ui.swing.components.model.AtStringCellWidget;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;
import ru.g4.utils.Utils;

public class AtDropDown extends JPanel {
	/**
	 * Its text is what getSelectedItem() returns, so callers get the item's string form, not the
	 * item object.
	 */
	protected AtStringCellWidget textLabel = new AtStringCellWidget("");
	protected AtImageCellWidget iconButton;
	protected ImageIcon defaultIcon;
	protected JPopupMenu popup;
	protected Vector<Object> items = new Vector<Object>();
	/**
	 * -1 means nothing is selected yet; both setSelectedItem and a popup choice move it.
	 */
	protected int lastSelectedIndex = -1;
	/**
	 * Only a popup choice sets this; setSelectedItem leaves it as it was.
	 */
	protected Object lastSelectedItem = null;
	protected Vector<ActionListener> actionListeners = new Vector<ActionListener>();
	private Dimension bestSize = null;
	protected Vector<ListSelectionListener> selectionListeners = new Vector<ListSelectionListener>();

	public AtDropDown() {
		this(null);
	}

	public AtDropDown(Object[] values) {
		copyItems(values);

		if (!items.isEmpty())
			setSelectedIndex(0);

		// Must run before createContentPane, which builds iconButton from defaultIcon.
		defaultIcon = createDefaultIcon();

		Container contentPane = createContentPane();

		// Comes after createContentPane because the overridden addMouseListener also registers on
		// textLabel and iconButton, and iconButton is still null before that.
		addPopupListener();

		this.setLayout(new BorderLayout(0, 0));
		this.add(contentPane, BorderLayout.CENTER);
		this.setBorder(new EtchedBorder());

	}

	/**
	 * A null array adds nothing. Values are appended to the items there are.
	 */
	private void copyItems(Object[] objs) {
		for (int i = 0; objs != null && i < objs.length; i++)
			items.add(objs[i]);
	}

	/**
	 * The values replace the earlier items. values[0] is read, so an empty or null array throws
	 * here.
	 */
	public void setItems(Object[] values) {
		items.clear();
		this.copyItems(values);

		this.setSelectedItem(values[0]);
	}

	protected JPopupMenu createPopup(Object[] values) {
		JPopupMenu pop = new JPopupMenu();

		PopupActionListener actionListener = new PopupActionListener();

		for (int i = 0; values != null && i < values.length; i++) {
			JMenuItem menu = pop.add(values[i].toString());
			// The index, as text, is parsed back in notifySelectionChangeListeners to find the
			// chosen item.
			menu.setActionCommand(String.valueOf(i));
			menu.addActionListener(actionListener);
		}

		Dimension parentSize = this.getSize();
		Dimension popSize = pop.getPreferredSize();
		// The popup takes the dropdown's current width and the menu's preferred height; a 120x22
		// dropdown with a 90x60 menu gives a 120x60 popup.
		Dimension sz = new Dimension(parentSize.width, popSize.height);
		pop.setPopupSize(sz);

		// Set from the first popup only; later calls leave it.
		if (bestSize == null)
			bestSize = new Dimension(sz.width, parentSize.height);

		return pop;
	}

	protected ImageIcon createDefaultIcon() {
		return ResourceDescriptor.getIcon(ResourceDescriptor.ARROW_DOWN_16);
	}

	protected Container createContentPane() {
		iconButton = new AtImageCellWidget(defaultIcon);
		iconButton.setFocusEnabled(true);

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(textLabel, BorderLayout.CENTER);
		panel.add(iconButton, BorderLayout.EAST);
		return panel;
	}

	@Override
	public void setBackground(Color bg) {
		// The JPanel constructor can call setBackground through updateUI before this class's field
		// initializers run, so textLabel may still be null here.
		if (textLabel != null)
			textLabel.setBackground(bg);
		super.setBackground(bg);
	}

	@Override
	public void setForeground(Color fg) {
		if (textLabel != null)
			textLabel.setForeground(fg);
		super.setForeground(fg);
	}

	@Override
	public void addMouseListener(MouseListener l) {
		super.addMouseListener(l);
		// Children get the same listener, so a click on the label or icon also reaches
		// PopupAdapter.
		textLabel.addMouseListener(l);
		iconButton.addMouseListener(l);
	}

	public int getItemIndex(Object obj) {
		// Items match by toString text, so the first of several equal texts wins; a null argument
		// throws NullPointerException.
		String itemIn = obj.toString();
		for (int i = 0; i < items.size(); i++) {
			Object aItem = items.get(i);
			if (aItem.toString().equals(itemIn))
				return i;
		}
		return -1;
	}

	public void setSelectedItem(Object obj) {
		int itemIndex = this.getItemIndex(obj);
		if (itemIndex >= 0) {
			textLabel.setText(obj.toString());
			lastSelectedIndex = itemIndex;
		} else {
			// An item that is not in the list is rejected with a localized message instead of
			// being shown.
			throw new RuntimeException(MessageFormat.format(ResourceBundleHandler.getString("AtDropDown_ElementNotFount"),
					obj));
		}
	}

	public Object getSelectedItem() {
		return textLabel.getText();
	}

	public Object getSelectedItem(int anIndex) {
		return items.get(anIndex);
	}

	public int getSelectedIndex() {
		return lastSelectedIndex;
	}

	public void setSelectedIndex(int selIdx) {
		// An index outside 0..size-1 throws from Vector.get before anything changes.
		Object selObj = getSelectedItem(selIdx);
		setSelectedItem(selObj);
	}

	public void popup(MouseEvent e) {
		Component comp = (Component) (e.getSource());
		if (comp == textLabel || comp == iconButton || comp == this) {
			int comboHeight = this.getHeight();

			popup = createPopup(items.toArray());
			// Shown at the panel's left edge, just below it.
			popup.show(this, 0, comboHeight);
			
			boolean popupRelocate = false;
			Point currLocation = popup.getLocationOnScreen();
			Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
			int popupWidth = popup.getWidth();
			int popupHeight = popup.getHeight();
			
			// Off-screen edges are pulled back by the popup's own size: on a 1920-wide screen, a
			// 200-wide popup at x=1800 ends at 2000 and moves to x=1600.
			if(currLocation.x + popupWidth > scrSize.width) {
				currLocation.x -= popupWidth;
				popupRelocate = true;
			}
			if(currLocation.y + popupHeight > scrSize.height) {
				currLocation.y -= popupHeight;
				popupRelocate = true;
			}
			if(popupRelocate)
				popup.setLocation(currLocation);
			focusSelectedItem(popup);
		}
	}

	private void focusSelectedItem(JPopupMenu popup) {
		try {
			int selectedIndex = getSelectedIndex();
			// Menu entries are added in item order, so the selected index is also the component
			// index; an index of -1 makes getComponent throw, and the catch reports it to standard
			// output.
			JMenuItem selectedComp = (JMenuItem) popup.getComponent(selectedIndex);
			if (selectedComp != null) {
				popup.setSelected(selectedComp);
			}
		}
		catch (Exception e) {
			System.out.println(ResourceBundleHandler.getString("AtDropDown_ElementSelectionError") + Utils.dumpThrowable(e));
		}
	}

	private void addPopupListener() {
		addMouseListener(new PopupAdapter());
	}

	public boolean addActionListner(ActionListener l) {
		// A listener that is already registered is not added again, and the call returns false.
		return !actionListeners.contains(l) && actionListeners.add(l);
	}

	public boolean removeActionListner(ActionListener l) {
		return actionListeners.remove(l);
	}

	public boolean addSelectionListener(ListSelectionListener l) {
		return !selectionListeners.contains(l) && selectionListeners.add(l);
	}

	public boolean removeSelectionListener(ListSelectionListener l) {
		return selectionListeners.remove(l);
	}

	protected void notifyActionListeners(ActionEvent e) {
		for (ActionListener actionListener : actionListeners)
			actionListener.actionPerformed(e);
	}

	/**
	 * The action command carries the item index (see createPopup). Choosing the item that is
	 * already selected notifies nobody. The label shows the new item.
	 */
	protected void notifySelectionChangeListeners(ActionEvent e) {
		String newItemCmd = e.getActionCommand();
		int currSelIdx = Integer.parseInt(newItemCmd);
		if (lastSelectedIndex == currSelIdx)
			return;
		// The event carries the old index as first and the new one as last, so it is built before
		// lastSelectedIndex changes.
		ListSelectionEvent evt = new ListSelectionEvent(this, lastSelectedIndex, currSelIdx, false);
		lastSelectedIndex = currSelIdx;
		lastSelectedItem = items.get(lastSelectedIndex);
		textLabel.setText(lastSelectedItem.toString());

		for (ListSelectionListener selectionListener : selectionListeners)
			selectionListener.valueChanged(evt);
	}

	protected class PopupAdapter extends MouseAdapter {
		@Override
		public void mouseReleased(MouseEvent e) {
			// Releases that are popup triggers do not open the list.
			if (!e.isPopupTrigger())
				popup(e);
		}
	}

	protected class PopupActionListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Selection listeners run first, so action listeners already see the new index and
			// label.
			notifySelectionChangeListeners(e);
			notifyActionListeners(e);
		}
	}
}
