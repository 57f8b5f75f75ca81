/*
 * Hosts tabs in one or two tabbed panes side by side. The left pane is shown alone until the right
 * pane gets tabs, and then the panel switches to a horizontal split; repaintLayout, which the move
 * and remove paths call, picks the layout from the two tab counts. Tabs move between the panes
 * through the context-menu transfer action, Ctrl+arrow keys and drag and drop. Drag and drop hands
 * the dragged component over in a shared field, not in the transferable. A flag set on focus
 * tracks the active pane, so getSelectedComponent and close requests act on it, and an optional
 * ITwoTabsListener supplies new tabs and approves closing.
 */
package ru.g4.io3.ui.swing.components.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import ru.g4.io3.ui.BasicAction;
import ru.g4.io3.ui.swing.components.basic.BasicMenuItem;
import ru.g4.io3.ui.swing.components.basic.BasicTabbedPane;
import ru.g4.io3.ui.swing.components.basic.ICloseTabbedListener;

/**
 * Класс представляет панель с двумя вкладками, наследуемый от
 * {@link JPanel} и имплементирует {@link ICloseTabbedListener}. В
 * класс входит {@link AddAction}, {@link ShowNewWindow},
 * {@link DeleteAction}, {@link ComponentFocusListener}
 */
public class TwoTabsPanel extends JPanel implements ICloseTabbedListener {
	/**
	 * Which pane counts as active for getSelectedComponent and deleteRequest. Focus listeners,
	 * addTab and deleteRequest update it, so it follows the last pane the user worked in.
	 */
	private boolean isLeftPanelActive = true;
	/**
	 * Side the current drag started from. The gesture listener sets it and the drop listener reads
	 * it to decide which way a tab moves.
	 */
	private boolean dragLeftPanel = true;
	private static final long serialVersionUID = 7757636158046807310L;
	/**
	 * Each pane has its own add, transfer and delete action so the two can be enabled and disabled
	 * separately. They are created in field initializers, before the constructor body runs.
	 */
	private AddAction addLeftAction = new AddAction(true);
	private AddAction addRightAction = new AddAction(false);
	/**
	 * Component being dragged, with its tab title stored in its name. It is set when a drag starts
	 * and read on drop, because the transferable itself carries no data.
	 */
	private Component transitComponent;
	private ShowNewWindow showNewWindowRightAction = new ShowNewWindow(false);
	private ShowNewWindow showNewWindowLeftAction = new ShowNewWindow(true);
	private DeleteAction deleteLeftAction = new DeleteAction(true);
	private DeleteAction deleteRightAction = new DeleteAction(false);
	private BasicTabbedPane leftTabbedPane = null;
	private BasicTabbedPane rightTabbedPane = null;
	private JSplitPane splitPane = null;
	private JPopupMenu contexMenuLeftPanel = null;
	private JPopupMenu contexMenuRightPanel = null;
	/**
	 * Optional source of new tab components and judge of close requests. While it is null the add
	 * and delete items stay hidden.
	 */
	private ITwoTabsListener listener = null;
	/**
	 * Shared numbering for tabs: both addTab and the add action increment it, and the add action
	 * uses it as the title of an unnamed component.
	 */
	private int counter = 0;

	public TwoTabsPanel() {
		super();
		// The actions already exist at this point, so defaultLayout can build the left pane and
		// bind its keys and menu to them.
		defaultLayout();
		// The left pane starts empty, so its transfer and delete actions wait for the first tab.
		showNewWindowLeftAction.setEnabled(false);
		deleteLeftAction.setEnabled(false);
	}

	/**
	 * устанавливает {@link ITwoTabsListener} и отслеживает состояние
	 * компонента при котором {@link ITwoTabsListener} элементы всплывающего
	 * меню панели видны или нет
	 * 
	 * @param listener
	 */
	public void setListener(ITwoTabsListener listener) {
		this.listener = listener;
		// Only the add and delete items depend on the listener, because both call it. The transfer
		// items stay visible either way.
		if (listener == null) {
			addLeftAction.setVisible(false);
			addRightAction.setVisible(false);
			deleteLeftAction.setVisible(false);
			deleteRightAction.setVisible(false);
		} else {
			addLeftAction.setVisible(true);
			addRightAction.setVisible(true);
			deleteLeftAction.setVisible(true);
			deleteRightAction.setVisible(true);
			getLeftTabbedPane().setCloseListener(this);
			getRightTabbedPane().setCloseListener(this);
		}
	}

	/**
	 * удаляет заданный {@link Component} в обоих {@link BasicTabbedPane}
	 * 
	 * @param component
	 */
	public void removeTabs(Component component) {
		// The component can sit in either pane, so removal is tried on both, and repaintLayout
		// then folds or unsplits the view to match the remaining counts.
		getLeftTabbedPane().remove(component);
		getRightTabbedPane().remove(component);
		repaintLayout();
	}

	@Override
	public boolean deleteRequest(Component component) {
		boolean result = false;
		// Without a listener the tab closes at once, as in a BasicTabbedPane with no close
		// listener.
		if (this.listener == null || this.listener.deleteRequest(component)) {
			result = true;
			// The closing tab's parent tells which pane the request came from. That overrides the
			// focus flag, so the checks below look at the right pane.
			if (component.getParent() == getLeftTabbedPane()) {
				isLeftPanelActive = true;
			}
			if (component.getParent() == getRightTabbedPane()) {
				isLeftPanelActive = false;
			}
			// When the last tab of the active pane is being closed, the panel drops the split view
			// ahead of the removal the caller performs. For the left pane the right tabs are
			// pulled left so the left pane keeps content, and its actions then stay enabled.
			if (getLeftTabbedPane().getTabCount() == 1 && isLeftPanelActive) {
				// Computed before transitToLeft empties the right pane. Example: left has 1 tab
				// and right has 2, so both actions stay enabled; the 2 right tabs join the left,
				// which holds 3 until the caller removes the closing one, leaving 2.
				this.showNewWindowLeftAction.setEnabled(getRightTabbedPane().getTabCount() > 0);
				this.deleteLeftAction.setEnabled(getRightTabbedPane().getTabCount() > 0);
				this.removeAll();
				transitToLeft();
				this.add(getLeftTabbedPane(), BorderLayout.CENTER);
			}
			// Closing the last right tab returns to the left pane alone without moving anything.
			if (getRightTabbedPane().getTabCount() == 1 && isLeftPanelActive == false) {
				this.showNewWindowRightAction.setEnabled(false);
				this.deleteRightAction.setEnabled(false);
				this.removeAll();
				this.add(getLeftTabbedPane(), BorderLayout.CENTER);
			}
			this.revalidate();
			repaint();
		}
		return result;
	}

	/**
	 * удаляет все вкладки из обоих {@link BasicTabbedPane}
	 */
	public void removeAllTabs() {
		// repaintLayout then finds both counts zero and shows the empty left pane alone.
		getLeftTabbedPane().removeAll();
		getRightTabbedPane().removeAll();
		repaintLayout();
	}

	/**
	 * возвращает {@link List} всех имеющихся {@link Component} в
	 * обоих {@link BasicTabbedPane}
	 * 
	 * @return
	 */
	public List<Component> getAllTabs() {
		// Left tabs come first, then right tabs, each in tab order.
		List<Component> listTabs = new ArrayList<Component>();
		listTabs.addAll(getTabsFromPanel(getLeftTabbedPane()));
		listTabs.addAll(getTabsFromPanel(getRightTabbedPane()));
		return listTabs;
	}

	/**
	 * возвращает выбранный {@link Component}
	 * 
	 * @return
	 */
	public Component getSelectedComponent() {
		// Relies on isLeftPanelActive, so the result is the selected tab of whichever pane last
		// took focus, was added to or had a close request.
		if (isLeftPanelActive) {
			return this.getLeftTabbedPane().getSelectedComponent();
		} else {
			return this.getRightTabbedPane().getSelectedComponent();
		}
	}

	/**
	 * добавляет {@link Component} с тайтлом в левый {@link BasicTabbedPane}
	 * 
	 * @param title
	 * @param component
	 * @return
	 */
	public Component addTab(String title, Component component) {
		// New tabs always go to the left pane, which is always on screen, alone or inside the
		// split.
		this.getLeftTabbedPane().add(title, component);
		// The tab header component also gets the focus listener, so clicking the header marks the
		// left pane active just like focusing the content.
		if (this.getLeftTabbedPane().isModifyTabComponent()) {
			setComponentFocusListener(getLeftTabbedPane().getTabComponentAt(getLeftTabbedPane().indexOfComponent(component)));
		}
		setComponentFocusListener(component);
		this.getLeftTabbedPane().setSelectedComponent(component);
		// Shares the counter with the add action even though the title here comes from the caller.
		counter++;
		this.deleteLeftAction.setEnabled(true);
		this.showNewWindowLeftAction.setEnabled(true);
		isLeftPanelActive = true;
		this.revalidate();
		this.repaint();
		return component;
	}

	/**
	 * Moves the selected tab of the source pane to the end of the other pane, keeping its title.
	 * Example: left holds A and B with B selected and right is empty; B moves right, and
	 * repaintLayout sees two non-empty panes and shows the split. Callers rely on the source pane
	 * having a selected tab.
	 */
	private void transitTabs(boolean isleftPanel) {
		BasicTabbedPane outTabbed = getLeftTabbedPane();
		BasicTabbedPane inputTabbed = getRightTabbedPane();
		if (isleftPanel == false) {
			outTabbed = getRightTabbedPane();
			inputTabbed = getLeftTabbedPane();
		}
		Component component = outTabbed.getSelectedComponent();
		String title = outTabbed.getTitleAt(outTabbed.getSelectedIndex());
		outTabbed.remove(component);
		inputTabbed.add(title, component);
		repaintLayout();
	}

	/**
	 * Built once on first use. Setup wires the popup menu, focus tracking, drag source, drop
	 * target and key bindings; Delete fires on key release and Ctrl+Right moves the selected tab
	 * to the right pane.
	 */
	private BasicTabbedPane getLeftTabbedPane() {
		if (leftTabbedPane == null) {
			leftTabbedPane = new BasicTabbedPane();
			leftTabbedPane.setComponentPopupMenu(getContexMenuLeftPanel());
			leftTabbedPane.addFocusListener(new TabbedPaneFocusListener());
			DragSource dragSource = DragSource.getDefaultDragSource();
			dragSource.createDefaultDragGestureRecognizer(leftTabbedPane, DnDConstants.ACTION_MOVE,
					new TabsDragGestureListener());
			new DropTarget(leftTabbedPane, new TabsDropTargetListener(leftTabbedPane));
			leftTabbedPane.getInputMap(JComponent.WHEN_FOCUSED)
					.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, true), "Delete");
			leftTabbedPane.getActionMap().put("Delete", deleteLeftAction);
			leftTabbedPane.getInputMap(JComponent.WHEN_FOCUSED)
					.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.CTRL_MASK), "Show new window");
			leftTabbedPane.getActionMap().put("Show new window", showNewWindowLeftAction);
			leftTabbedPane.setCloseListener(this);
		}
		return leftTabbedPane;
	}

	/**
	 * Mirror of the left pane's setup, except that Ctrl+Left moves the selected tab to the left
	 * pane and its actions are the right-side ones.
	 */
	private BasicTabbedPane getRightTabbedPane() {
		if (rightTabbedPane == null) {
			rightTabbedPane = new BasicTabbedPane();
			rightTabbedPane.setComponentPopupMenu(getContexMenuRightPanel());
			rightTabbedPane.addFocusListener(new TabbedPaneFocusListener());
			DragSource dragSource = DragSource.getDefaultDragSource();
			dragSource.createDefaultDragGestureRecognizer(rightTabbedPane, DnDConstants.ACTION_MOVE,
					new TabsDragGestureListener());
			new DropTarget(rightTabbedPane, new TabsDropTargetListener(rightTabbedPane));
			rightTabbedPane.getInputMap(JComponent.WHEN_FOCUSED)
					.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, true), "Delete");
			rightTabbedPane.getActionMap().put("Delete", deleteRightAction);
			rightTabbedPane.getInputMap(JComponent.WHEN_FOCUSED)
					.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.CTRL_MASK), "Show new window");
			rightTabbedPane.getActionMap().put("Show new window", showNewWindowRightAction);
			rightTabbedPane.setCloseListener(this);
		}
		return rightTabbedPane;

	}

	private JSplitPane getSplitPane() {
		if (splitPane == null) {
			// The split takes both panes as children, so it is created only when first needed and
			// reused after that.
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, getLeftTabbedPane(), getRightTabbedPane());
			splitPane.setContinuousLayout(true);
			splitPane.setOneTouchExpandable(true);
			splitPane.setLastDividerLocation(1);
			// Uses the panel's width at the moment the split is first built; later layouts restore
			// the saved divider position instead.
			this.splitPane.setDividerLocation(super.getWidth() / 2);
			return splitPane;
		} else {
			return splitPane;
		}
	}

	/**
	 * Moves every right tab, in order, to the end of the left pane. Titles and components are
	 * copied first because removing tabs while iterating would shift the indices. The closing
	 * repaintLayout sees an empty right pane and shows the left pane alone.
	 */
	private void transitToLeft() {
		List<String> titleList = new ArrayList<String>();
		List<Component> componentList = new ArrayList<Component>();
		for (int i = 0; i < getRightTabbedPane().getTabCount(); i++) {
			titleList.add(getRightTabbedPane().getTitleAt(i));
			componentList.add(getRightTabbedPane().getComponentAt(i));
		}
		getRightTabbedPane().removeAll();
		for (int i = 0; i < componentList.size(); i++) {
			getLeftTabbedPane().add(titleList.get(i), componentList.get(i));
		}
		repaintLayout();
	}

	private List<Component> getTabsFromPanel(BasicTabbedPane tabPane) {
		List<Component> listTabs = new ArrayList<Component>();
		for (int i = 0; i < tabPane.getTabCount(); i++) {
			listTabs.add(tabPane.getComponentAt(i));
		}
		return listTabs;
	}

	/**
	 * Starts with the left pane alone in the centre; the split appears only once the right pane
	 * has tabs.
	 */
	private void defaultLayout() {
		this.setLayout(new BorderLayout());
		this.add(getLeftTabbedPane(), BorderLayout.CENTER);
	}

	private JPopupMenu getContexMenuLeftPanel() {
		if (contexMenuLeftPanel == null) {
			contexMenuLeftPanel = new JPopupMenu();
			BasicMenuItem addItem = new BasicMenuItem();
			addItem.setAction(addLeftAction);
			BasicMenuItem showNewWindow = new BasicMenuItem();
			showNewWindow.setAction(showNewWindowLeftAction);
			BasicMenuItem deleteItem = new BasicMenuItem();
			deleteItem.setAction(deleteLeftAction);
			// Items appear as transfer, add, delete. PopupListener renames the transfer item each
			// time the menu opens.
			contexMenuLeftPanel.add(showNewWindow);
			contexMenuLeftPanel.add(addItem);
			contexMenuLeftPanel.add(deleteItem);
			contexMenuLeftPanel.addPopupMenuListener(new PopupListener());
			return contexMenuLeftPanel;
		} else {
			return contexMenuLeftPanel;
		}
	}

	private JPopupMenu getContexMenuRightPanel() {
		if (contexMenuRightPanel == null) {
			contexMenuRightPanel = new JPopupMenu();
			BasicMenuItem addItem = new BasicMenuItem();
			addItem.setAction(addRightAction);
			BasicMenuItem showNewItem = new BasicMenuItem();
			showNewItem.setAction(showNewWindowRightAction);
			BasicMenuItem deleteItem = new BasicMenuItem();
			deleteItem.setAction(deleteRightAction);
			contexMenuRightPanel.add(showNewItem);
			contexMenuRightPanel.add(addItem);
			contexMenuRightPanel.add(deleteItem);
			contexMenuRightPanel.addPopupMenuListener(new PopupListener());
			return contexMenuRightPanel;
		} else {
			return contexMenuRightPanel;
		}
	}

	/**
	 * Reads both counts and the divider position before removeAll, then picks a layout. With right
	 * tabs and no left tabs, they all move left. With tabs on both sides, the split is restored at
	 * the saved divider. With only left tabs, the left pane is shown alone. With no tabs at all,
	 * the last check still shows the empty left pane.
	 */
	private void repaintLayout() {
		int rightCount = getRightTabbedPane().getTabCount();
		int leftCount = getLeftTabbedPane().getTabCount();
		int dividerLocation = getSplitPane().getDividerLocation();
		this.removeAll();
		if (rightCount != 0 && leftCount == 0) {
			transitToLeft();
			this.add(getLeftTabbedPane(), BorderLayout.CENTER);
		}
		if (rightCount != 0 && leftCount != 0) {
			// A pane shown alone was reparented to this panel and left the split, since an AWT
			// component has one parent, so both are put back before the split is shown.
			getSplitPane().setRightComponent(getRightTabbedPane());
			getSplitPane().setLeftComponent(getLeftTabbedPane());
			this.splitPane.setDividerLocation(dividerLocation);
			this.add(this.getSplitPane(), BorderLayout.CENTER);
		}
		if (leftCount != 0 && rightCount == 0) {
			this.add(getLeftTabbedPane(), BorderLayout.CENTER);
		}
		// Uses the live count rather than rightCount, so it also covers the case where
		// transitToLeft has just emptied the right pane.
		if (getRightTabbedPane().getTabCount() == 0) {
			this.add(getLeftTabbedPane(), BorderLayout.CENTER);
		}
		revalidate();
		repaint();
	}

	/**
	 * Adds a listener-supplied component as a new tab in one pane. Both instances are built in
	 * field initializers, before any listener can be set, so they start hidden until setListener
	 * shows them.
	 */
	private class AddAction extends BasicAction {
		private static final long serialVersionUID = 1L;
		private boolean isLeftPanel = true;

		public AddAction(boolean isLeftPanel) {
			this.isLeftPanel = isLeftPanel;
			if (listener == null) {
				this.setVisible(false);
			}
			this.setActionName("Добавить новую вкладку");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			BasicTabbedPane editableTabbed = getLeftTabbedPane();
			if (isLeftPanel == false) {
				editableTabbed = getRightTabbedPane();
				// The target pane is about to gain a tab, so its transfer and delete actions
				// become usable.
				showNewWindowRightAction.setEnabled(true);
				deleteRightAction.setEnabled(true);
			} else {
				showNewWindowLeftAction.setEnabled(true);
				deleteLeftAction.setEnabled(true);
			}
			// Needs a listener; the action is visible only after setListener has been given a
			// non-null one.
			Component component = listener.getNewComponent();
			setComponentFocusListener(component);
			String title = component.getName();
			counter++;
			// Unnamed components get the counter as title. Example: with counter at 2, the next
			// unnamed component raises it to 3 and is titled "3".
			if (title == null || title.equals("")) {
				title = String.valueOf(counter);
			}
			editableTabbed.add(title, component);
			editableTabbed.setSelectedComponent(component);
			if (editableTabbed.isModifyTabComponent()) {
				setComponentFocusListener(editableTabbed.getTabComponentAt(editableTabbed.getSelectedIndex()));
			}
			repaint();
		}
	}

	/**
	 * One listener per tab, attached to the tab component and to every descendant it has at this
	 * moment. Components added to it later are not covered.
	 */
	private void setComponentFocusListener(Component tabComponent) {
		ComponentFocusListener componentListener = new ComponentFocusListener(tabComponent);
		addComponentFocusListener(tabComponent, componentListener);
		tabComponent.addFocusListener(componentListener);
	}

	/**
	 * Walks the container tree depth first, passing the same listener down, so focus anywhere
	 * inside a tab reports to that tab's listener.
	 */
	private void addComponentFocusListener(Component tabComponent, ComponentFocusListener listener) {
		if (tabComponent instanceof Container) {
			for (Component component : ((Container) tabComponent).getComponents()) {
				component.addFocusListener(listener);
				addComponentFocusListener(component, listener);
			}
		}
	}

	private class ComponentFocusListener extends FocusAdapter {
		private Component parentComponent;

		public ComponentFocusListener(Component parent) {
			parentComponent = parent;
		}

		@Override
		public void focusGained(FocusEvent e) {
			// The pane is found from the tracked component's parent when focus arrives, so a tab
			// that has moved panes reports its current pane.
			if (parentComponent.getParent() instanceof BasicTabbedPane) {
				BasicTabbedPane activeTabbedPane = (BasicTabbedPane) parentComponent.getParent();
				if (activeTabbedPane == getLeftTabbedPane()) {
					isLeftPanelActive = true;
				}
				if (activeTabbedPane == getRightTabbedPane()) {
					isLeftPanelActive = false;
				}
			}
		}
	}

	private class TabbedPaneFocusListener extends FocusAdapter {
		@Override
		public void focusGained(FocusEvent e) {
			Component component = e.getComponent();
			if (component instanceof BasicTabbedPane) {
				if (component == getLeftTabbedPane()) {
					isLeftPanelActive = true;
				}
				if (component == getRightTabbedPane()) {
					isLeftPanelActive = false;
				}
			}
		}
	}

	/**
	 * Despite its label, this moves the selected tab to the other pane through transitTabs. The
	 * menu label changes according to PopupListener.
	 */
	private class ShowNewWindow extends BasicAction {
		private static final long serialVersionUID = 1L;
		private boolean isLeftPanel = true;

		public ShowNewWindow(boolean isLeftPanel) {
			this.setActionName("В новом окне");
			this.isLeftPanel = isLeftPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			transitTabs(isLeftPanel);
			// The receiving pane now has at least one tab, so its actions are enabled.
			if (isLeftPanel == true) {
				deleteRightAction.setEnabled(true);
				showNewWindowRightAction.setEnabled(true);
			} else {
				showNewWindowLeftAction.setEnabled(true);
				deleteLeftAction.setEnabled(true);
			}
		}
	}

	private class DeleteAction extends BasicAction {
		private static final long serialVersionUID = 1L;
		private boolean isLeftPanel = true;

		public DeleteAction(boolean isLeftPanel) {
			this.setActionName("Закрыть вкладку");
			if (listener == null) {
				this.setVisible(false);
			}
			this.isLeftPanel = isLeftPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			BasicTabbedPane editablePanel = getLeftTabbedPane();
			if (isLeftPanel == false) {
				editablePanel = getRightTabbedPane();
			}
			// Deleting with no selection gives index -1, which makes getComponentAt fail; the
			// action is disabled while its pane is empty to avoid that.
			int index = editablePanel.getSelectedIndex();
			Component deleteComponent = editablePanel.getComponentAt(index);
			String title = editablePanel.getTitleAt(index);
			// The title is stored in the component's name before the listener is asked, so the
			// listener can read which tab is being closed.
			deleteComponent.setName(title);
			// Removal happens only when the listener agrees; the action is shown only while a
			// listener is set.
			if (listener.deleteRequest(deleteComponent)) {
				editablePanel.remove(deleteComponent);
				repaintLayout();
			}
			// Checked after repaintLayout, which may have pulled right tabs into an emptied left
			// pane. Example: left had 1 tab and right 2; after the delete the left holds 2, so its
			// actions stay enabled.
			if (getLeftTabbedPane().getTabCount() == 0 && isLeftPanel) {
				showNewWindowLeftAction.setEnabled(false);
				setEnabled(false);
			}
			if (getRightTabbedPane().getTabCount() == 0 && isLeftPanel == false) {
				showNewWindowRightAction.setEnabled(false);
				setEnabled(false);
			}
		}
	}

	private class PopupListener implements PopupMenuListener {
		@Override
		public void popupMenuCanceled(PopupMenuEvent e) {
		}

		@Override
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		}

		@Override
		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			// The right pane's item moves tabs left. The left pane's item is labelled as a move
			// right when the right pane already has tabs, and as a new window otherwise, but
			// either way it moves the tab right.
			if (e.getSource() == getContexMenuRightPanel()) {
				showNewWindowRightAction.setActionName("Перенести влево");
			}
			if (e.getSource() == getContexMenuLeftPanel()) {
				if (getRightTabbedPane().getTabCount() > 0) {
					showNewWindowLeftAction.setActionName("Перенести вправо");
				} else {
					showNewWindowLeftAction.setActionName("В новом окне");
				}
			}
		}
	}

	/**
	 * Marker for drags that start in these panes. Only isDataFlavorSupported takes part: the drop
	 * listener checks the flavor, and the component itself travels through transitComponent.
	 */
	private static class TransferableTabbed extends JComponent implements Transferable {
		private static final long serialVersionUID = 7539970285765777318L;
		public static final DataFlavor DEFAULT_MUTABLE_TABS_FLAVOR = new DataFlavor(Component.class,
				"Default Mutable TAB COMPONENT");

		public TransferableTabbed() {
		}

		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
			return null;
		}

		@Override
		public DataFlavor[] getTransferDataFlavors() {
			return null;
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			if (flavor.equals(DEFAULT_MUTABLE_TABS_FLAVOR)) {
				return true;
			}
			return false;
		}

	}

	private class TabsDragGestureListener implements DragGestureListener {
		public TabsDragGestureListener() {
		}

		public void dragGestureRecognized(DragGestureEvent dragGestureEvent) {
			// Recognizers are registered only on the two BasicTabbedPane instances, so this cast
			// matches every component that can start a drag.
			BasicTabbedPane tabbedPane = (BasicTabbedPane) dragGestureEvent.getComponent();
			int index = tabbedPane.getSelectedIndex();
			// A pane with no tabs has nothing to drag.
			if (index < 0) {
				return;
			}
			String title = tabbedPane.getTitleAt(index);
			// The title goes into the component's name so the drop can re-add the tab under the
			// same title.
			transitComponent = tabbedPane.getSelectedComponent();
			transitComponent.setName(title);

			TransferableTabbed transferableComponent = new TransferableTabbed();
			if (tabbedPane == getLeftTabbedPane()) {
				dragLeftPanel = true;
			} else {
				dragLeftPanel = false;
			}
			dragGestureEvent.startDrag(DragSource.DefaultMoveDrop, transferableComponent, new TabbedPaneDragSourceListener());
		}
	}

	private class TabsDropTargetListener implements DropTargetListener {
		private BasicTabbedPane dropTabbedPane;
		public TabsDropTargetListener(BasicTabbedPane dropTabbedPane) {
			this.dropTabbedPane = dropTabbedPane;
		}

		@Override
		public void dragEnter(DropTargetDragEvent dtde) {
		}

		@Override
		public void dragExit(DropTargetEvent dte) {
		}

		@Override
		public void dragOver(DropTargetDragEvent dtde) {
		}

		@Override
		public void drop(DropTargetDropEvent dropTargetDropEvent) {
			Transferable tr = dropTargetDropEvent.getTransferable();
			if (tr.isDataFlavorSupported(TransferableTabbed.DEFAULT_MUTABLE_TABS_FLAVOR)) {
				dropTargetDropEvent.acceptDrop(DnDConstants.ACTION_MOVE);
				// A left tab dropped anywhere while the right pane is empty opens the split, as
				// long as at least one tab stays on the left. Example: left holds A and B and
				// right is empty; dragging B onto the left pane itself moves B right.
				if (dragLeftPanel == true && getLeftTabbedPane().getTabCount() > 1 && getRightTabbedPane().getTabCount() == 0) {
					getLeftTabbedPane().remove(transitComponent);
					getRightTabbedPane().add(transitComponent.getName(), transitComponent);
				}
				if(dragLeftPanel == true && dropTabbedPane == getRightTabbedPane()){
					getLeftTabbedPane().remove(transitComponent);
					getRightTabbedPane().add(transitComponent.getName(), transitComponent);
				}
				// A drag from the right pane moves only when dropped on the left pane. A drop back
				// on the same pane moves nothing and only re-lays out.
				if(dragLeftPanel == false && dropTabbedPane == getLeftTabbedPane()){
					getRightTabbedPane().remove(transitComponent);
					getLeftTabbedPane().add(transitComponent.getName(), transitComponent);
				}
				// Re-lays out after any accepted drop so the split appears or disappears to match
				// the new counts.
				repaintLayout();
				dropTargetDropEvent.dropComplete(true);
			}
		}

		@Override
		public void dropActionChanged(DropTargetDragEvent dtde) {
		}

	}

	private class TabbedPaneDragSourceListener implements DragSourceListener {
		public TabbedPaneDragSourceListener() {
		}

		public void dragDropEnd(DragSourceDropEvent dsde) {
		}

		/**
		 * The move cursor while over a drop site and the no-drop cursor outside it show whether
		 * releasing will do anything.
		 */
		public void dragEnter(DragSourceDragEvent dragSourceDragEvent) {
			DragSourceContext context = dragSourceDragEvent.getDragSourceContext();
			context.setCursor(DragSource.DefaultMoveDrop);
		}

		public void dragExit(DragSourceEvent dragSourceDragEvent) {
			DragSourceContext context = dragSourceDragEvent.getDragSourceContext();
			context.setCursor(DragSource.DefaultCopyNoDrop);
		}

		public void dragOver(DragSourceDragEvent dsde) {
		}

		public void dropActionChanged(DragSourceDragEvent dsde) {
		}
	}

}
