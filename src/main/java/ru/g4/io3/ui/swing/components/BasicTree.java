/*
 * A JTree that adds its own cell renderer, mouse, key and will-expand listeners in every
 * constructor through init(). A right-click selects the row under the pointer, and Enter toggles
 * the selected row. Collapsing a node pulls the selection up to that node. Tooltip text and
 * background come from an optional IToolTipGenerator. If the generator throws, the text is logged
 * and the tree falls back to JTree's own tooltip.
 */
package ru.g4.io3.ui.swing.components;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.interfaces.IToolTipGenerator;
import ru.g4.io3.ui.swing.optional.BasicTreeRenderer;
import ru.g4.utils.Utils;

public class BasicTree extends JTree {

	private static final long serialVersionUID = 8521904931187431683L;
	
	private Logger log = Logger.getLogger(this.getClass().getName());
	
	private IToolTipGenerator toolTipGenerator;

	public BasicTree() {
		this.init();
	}

	public BasicTree(TreeModel newModel) {
		super(newModel);
		this.init();
	}

	public BasicTree(TreeNode root) {
		super(root);
		this.init();
	}

	public BasicTree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
		this.init();
	}

	public BasicTree(Hashtable value) {
		super(value);
		this.init();
	}

	public BasicTree(Object[] value) {
		super(value);
		this.init();
	}

	public BasicTree(Vector value) {
		super(value);
		this.init();
	}
	
	private void init() {
		this.setCellRenderer(new BasicTreeRenderer());
		this.addMouseListener(new TreeMouseListener());
		this.addKeyListener(new TreeKeyListener());
		this.addTreeWillExpandListener(new TreeCollapseListener());
		// JTree shows tooltips only for components registered with the shared ToolTipManager.
		ToolTipManager.sharedInstance().registerComponent(this);
	}

	public void updateUI() {
		super.updateUI();
		// Copying the RGB gives a plain Color instead of the look-and-feel's UIResource; install
		// steps that replace only UIResource colors then leave this one in place.
		setBackground(new Color(UIManager.getColor("Tree.background").getRGB()));
	}

	public void expandAll() {
		Object root = this.getModel().getRoot();
		this.expandNode(root, new TreePath(root));
	}
	
	public void collapseAll() {
		Object root = this.getModel().getRoot();
		this.collapseNode(root, new TreePath(root));
	}

	/**
	 * Pre-order recursion visits every node, leaves included, so a very deep tree nests calls as
	 * deep as it is.
	 */
	private void expandNode(Object node, TreePath nodePath) {
		this.expandPath(nodePath);

		int childCount = treeModel.getChildCount(node);
		for (int i = 0; i < childCount; i++) {
			Object child = treeModel.getChild(node, i);
			TreePath childPath = nodePath.pathByAddingChild(child);
			this.expandNode(child, childPath);
		}
	}
	
	/**
	 * Children are collapsed before their parent, because JTree expands a path's ancestors when
	 * collapsing it, which would reopen a parent already collapsed.
	 */
	private void collapseNode(Object node, TreePath nodePath) {
		int childCount = treeModel.getChildCount(node);
		for (int i = 0; i < childCount; i++) {
			Object child = treeModel.getChild(node, i);
			TreePath childPath = nodePath.pathByAddingChild(child);
			this.collapseNode(child, childPath);
		}
		
		this.collapsePath(nodePath);
	}
	
	public String getToolTipText() {
		if (toolTipGenerator != null) {
			try {
				// Any Throwable from the generator is logged and the text falls back to JTree's
				// own text.
				return toolTipGenerator.getToolTip();
			} catch (Throwable ex) {
				log.warning(ResourceBundleHandler.getString("TooltipGenerator_ErrorInGenerator") + Utils.dumpThrowable(ex));
			}
		}
		
		return super.getToolTipText();
	}
	
	public String getToolTipText(MouseEvent event) {
		if (toolTipGenerator != null) {
			try {
				return toolTipGenerator.getToolTip(event);
			} catch (Throwable ex) {
				log.warning(ResourceBundleHandler.getString("TooltipGenerator_ErrorInGenerator") + Utils.dumpThrowable(ex));
			}
		}
		
		return super.getToolTipText(event);
	}
	
	public JToolTip createToolTip() {
		JToolTip toolTip = super.createToolTip();
		
		if (toolTipGenerator != null) {
			Color tooltipBackground = toolTipGenerator.getTooltipBackground();
			// A null colour keeps the default tooltip background.
			if (tooltipBackground != null) {
				toolTip.setBackground(tooltipBackground);
			}
		}
		
		return toolTip;
	}
	
	private class TreeKeyListener extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				TreePath selectionPath = getSelectionPath();
				if(isExpanded(selectionPath)) {
					collapsePath(selectionPath);
				} else {
					expandPath(selectionPath);
				}
			}
		}
	}

	private class TreeMouseListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {

			if (e.getButton() == MouseEvent.BUTTON3) {
				TreePath path = getPathForLocation(e.getX(), e.getY());
				// A row that is already selected is left alone, so a right-click inside a
				// multi-selection keeps the whole selection.
				if (!getSelectionModel().isPathSelected(path))
					setSelectionPath(path);
			}
		}
	}
	
	private class TreeCollapseListener implements TreeWillExpandListener {
		public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {}
		
		public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
			TreePath selectedPath = getSelectionPath();
			// When the selection lies inside the subtree being collapsed, it moves to the
			// collapsing node so it stays visible.
			if(event.getPath().isDescendant(selectedPath)) {
				setSelectionPath(event.getPath());
			}
		}
	}

	public IToolTipGenerator getToolTipGenerator() {
		return toolTipGenerator;
	}

	public void setToolTipGenerator(IToolTipGenerator toolTipGenerator) {
		this.toolTipGenerator = toolTipGenerator;
	}
}
