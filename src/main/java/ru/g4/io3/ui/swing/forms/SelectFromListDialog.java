/*
 * Modal dialog that lets the user pick one object from a list and returns it from showForm. Each
 * constructor stores the list and title and builds the UI through init, so the dialog is ready
 * before showForm makes it visible. The OK action copies the list's selection into selectedObject
 * and disposes the dialog. A selection listener keeps that action enabled only while something is
 * selected, and Enter or a double-click on the list are passed to the OK button.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ru.g4.io3.ui.BasicAction;
import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicList;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.components.buttons.OKButton;
import ru.g4.io3.ui.swing.listeners.DoubleClickOnComponentListener;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;

public class SelectFromListDialog extends BasicDialog {
	private static final long serialVersionUID = -4320553402368648425L;

	private List<? extends Object> objects;

	private String title;

	/**
	 * Stays null unless the OK action runs, so closing or cancelling the dialog yields null.
	 */
	private Object selectedObject = null;

	private BasicList objectsList;

	private OKButtonAction okAction;

	public SelectFromListDialog(Dialog owner, List<? extends Object> objects, String title) {
		super(owner, true);

		this.objects = objects;
		this.title = title;

		init();
	}

	public SelectFromListDialog(Frame owner, List<? extends Object> objects, String title) {
		super(owner, true);

		this.objects = objects;
		this.title = title;

		init();
	}

	/**
	 * The dialog is modal, so setVisible blocks until it is disposed; the value returned
	 * afterwards is whatever OK stored, or null.
	 */
	public Object showForm() {
		setVisible(true);
		return selectedObject;
	}

	public Object getSelectedObject() {
		return selectedObject;
	}

	private void init() {
		OKButton okButton = new OKButton();
		// Created before the selection listener is added, because selecting row 0 below already
		// fires that listener, which uses okAction.
		okAction = new OKButtonAction();
		okButton.setAction(okAction);
		CloseButton cancelButton = new CloseButton();
		cancelButton.setText(ResourceBundleHandler.getString("Button_Cancel"));
		okButton.setButtonSize(cancelButton.getPreferredSize());

		objectsList = new BasicList();
		objectsList.setListData(objects.toArray());
		objectsList.addListSelectionListener(new ObjectsListSelectionListener());
		// Preselects the first row so Enter or OK works at once; the next line still disables OK
		// when the list is empty.
		objectsList.selectRowByNumber(0);
		objectsList.addKeyListener(new EnterKeyOnComponentListener(okButton));
		objectsList.addMouseListener(new DoubleClickOnComponentListener(okButton));

		okAction.setEnabled(objects.size() > 0);

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(okButton);
		buttonsPanel.add(Box.createHorizontalStrut(10));
		buttonsPanel.add(cancelButton);

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(BorderLayout.NORTH, new BasicLabel(title));
		contentPane.add(BorderLayout.CENTER, new JScrollPane(objectsList));
		contentPane.add(BorderLayout.SOUTH, buttonsPanel);

		setTitle(title);

		setSize(300, 230);
		setSaveSizeAndLocation(false);
		setLocationRelativeTo(getParent());
	}

	private class ObjectsListSelectionListener implements ListSelectionListener {

		@Override
		public void valueChanged(ListSelectionEvent e) {
			// Every event updates the OK state, so keyboard and programmatic changes count too.
			okAction.setEnabled(objectsList.getSelectedValue() != null);
		}

	}

	private class OKButtonAction extends BasicAction {

		private static final long serialVersionUID = 190622473615056245L;

		public OKButtonAction() {
			setActionName(ResourceBundleHandler.getString("Button_Ok"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Reads the selection at the moment of the click; OK is disabled while nothing is
			// selected, so a value is normally present here.
			selectedObject = objectsList.getSelectedValue();
			dispose();
		}

	}

}
