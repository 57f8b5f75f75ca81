/*
 * Edits two settings of a LogTable: the maximum row count and the minimum level shown. initForm
 * reads both from the table to prefill a count field and seven level items grouped as radio
 * choices, then lays them out above OK and Cancel; showForm runs initForm and then shows the
 * dialog. The OK listener parses the count and writes it and the chosen level back to the table.
 * Nothing is written if the dialog closes another way.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.LogTable;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicRadioButtonMenuItem;
import ru.g4.io3.ui.swing.components.basic.BasicTextField;
import ru.g4.io3.ui.swing.components.buttons.CancelButton;
import ru.g4.io3.ui.swing.components.buttons.OKButton;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.listeners.EnterKeyOnComponentListener;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.optional.DigitDocument;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class LogTableOptionsForm extends BasicDialog{
	
	
	/**
	 * Логгер
	 */
	Logger log = Logger.getLogger("ru.g4.io3.ui.swing.forms.LogTableOptionsForm");
	
	private LogTable logTable;
	
	/**
	 * The record count text field, then one item per standard java.util.logging level, ordered
	 * from lowest to highest.
	 */
	private BasicTextField recordNumberField;
	private BasicRadioButtonMenuItem finestRadioButton;
	private BasicRadioButtonMenuItem finerRadioButton;
	private BasicRadioButtonMenuItem fineRadioButton;
	private BasicRadioButtonMenuItem configRadioButton;
	private BasicRadioButtonMenuItem infoRadioButton;
	private BasicRadioButtonMenuItem warningRadioButton;
	private BasicRadioButtonMenuItem severeRadioButton;
	
	public LogTableOptionsForm(JDialog parent, LogTable logTable) {
		super(parent, true);
		this.logTable = logTable;
	}
	
	public LogTableOptionsForm(JFrame parent, LogTable logTable) {
		super(parent, true);
		this.logTable = logTable;
	}
	
	public void showForm() {
		initForm();
		setVisible(true);
	}

	private void initForm() {
		recordNumberField = new BasicTextField(15);
		recordNumberField.setDocument(new DigitDocument());
		recordNumberField.setText(logTable.getMaxRowCount() + "");
		
		finestRadioButton = new BasicRadioButtonMenuItem("FINEST", ResourceDescriptor.getIcon(ResourceDescriptor.FINE_SMALL_ICON));
		finestRadioButton.setBackground(new Color(210, 250, 200));
		// Each item is preselected when the table's minimum level equals its level. A given level
		// can equal at most one of the seven standard levels, so at most one item starts selected.
		finestRadioButton.setSelected(Level.FINEST.equals(logTable.getMinLevel()));
		
		finerRadioButton = new BasicRadioButtonMenuItem("FINER", ResourceDescriptor.getIcon(ResourceDescriptor.FINE_SMALL_ICON));
		finerRadioButton.setBackground(new Color(175, 240, 147));
		finerRadioButton.setSelected(Level.FINER.equals(logTable.getMinLevel()));
		
		fineRadioButton = new BasicRadioButtonMenuItem("FINE", ResourceDescriptor.getIcon(ResourceDescriptor.FINE_SMALL_ICON));
		fineRadioButton.setBackground(new Color(160, 250, 200));
		fineRadioButton.setSelected(Level.FINE.equals(logTable.getMinLevel()));
		
		configRadioButton = new BasicRadioButtonMenuItem("CONFIG", ResourceDescriptor.getIcon(ResourceDescriptor.CONFIG_SMALL_ICON));
		configRadioButton.setBackground(Color.LIGHT_GRAY);
		configRadioButton.setSelected(Level.CONFIG.equals(logTable.getMinLevel()));
		
		infoRadioButton = new BasicRadioButtonMenuItem("INFO", ResourceDescriptor.getIcon(ResourceDescriptor.INFO_SMALL_ICON));
		infoRadioButton.setBackground(Color.white);
		infoRadioButton.setSelected(Level.INFO.equals(logTable.getMinLevel()));
		
		warningRadioButton = new BasicRadioButtonMenuItem("WARNING", ResourceDescriptor.getIcon(ResourceDescriptor.WARN_SMALL_ICON));
		warningRadioButton.setBackground(new Color(255 , 255, 0));
		warningRadioButton.setSelected(Level.WARNING.equals(logTable.getMinLevel()));
		
		severeRadioButton = new BasicRadioButtonMenuItem("SEVERE", ResourceDescriptor.getIcon(ResourceDescriptor.ERROR_SMALL_ICON));
		severeRadioButton.setBackground(new Color(147, 22, 0));
		severeRadioButton.setSelected(Level.SEVERE.equals(logTable.getMinLevel()));
		
		// The group makes later clicks exclusive. It is filled after preselection, which works
		// because at most one item is already selected.
		ButtonGroup levelGroup = new ButtonGroup();
		levelGroup.add(finestRadioButton);
		levelGroup.add(finerRadioButton);
		levelGroup.add(fineRadioButton);
		levelGroup.add(configRadioButton);
		levelGroup.add(infoRadioButton);
		levelGroup.add(warningRadioButton);
		levelGroup.add(severeRadioButton);
		
		// A table with no level defaults the choice to INFO. A non-null level that equals none of
		// the seven leaves every item unselected.
		if (logTable.getMinLevel() == null) {
			infoRadioButton.setSelected(true);
		}
		
		OKButton okButton = new OKButton();
		okButton.addActionListener(new OKButtonListener());
		CancelButton cancelButton = new CancelButton();
		
		okButton.setPreferredSize(cancelButton.getPreferredSize());
		
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());
		
		GridBagConstraints c = new GridBagConstraints();
		
		// Rows 0 to 9 span both columns. Each add only moves gridy while gridx stays RELATIVE, so
		// every row starts at column 0.
		c.gridwidth = 2;
		c.insets = DefaultInsets.INPUT_INSETS;
		c.fill = GridBagConstraints.HORIZONTAL;
		
		c.weightx = 1.0;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("LogTableOptionsForm_RecordsCount")), c);
		
		c.gridy = 1;
		contentPane.add(recordNumberField, c);
		
		c.gridy = 2;
		contentPane.add(new BasicLabel(ResourceBundleHandler.getString("LogTableOptionsForm_MinLogLevel")), c);
		
		c.gridy = 3;
		contentPane.add(finestRadioButton, c);
		
		c.gridy = 4;
		contentPane.add(finerRadioButton, c);
		
		c.gridy = 5;
		contentPane.add(fineRadioButton, c);
		
		c.gridy = 6;
		contentPane.add(configRadioButton, c);
		
		c.gridy = 7;
		contentPane.add(infoRadioButton, c);
		
		c.gridy = 8;
		contentPane.add(warningRadioButton, c);
		
		c.gridy = 9;
		contentPane.add(severeRadioButton, c);
		
		c.gridy = 10;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;
		
		// OK still carries weightx 1.0, so column 0 takes spare width and SOUTHEAST pushes OK
		// against Cancel in column 1.
		contentPane.add(okButton, c);
		
		c.weightx = 0.0;
		c.gridx = 1;
		contentPane.add(cancelButton, c);
		
		recordNumberField.addKeyListener(new EnterKeyOnComponentListener(okButton));
		
		setTitle(ResourceBundleHandler.getString("LogTableOptionsForm_Title"));
		
		setSize(350, 300);
		setMinimumSize(new Dimension(350, 300));
		// Size and minimum size are both 350 by 300, so the dialog cannot be shrunk below its
		// opening size.
		setDialogAtCenter(350, 300);
	}
	
	class OKButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Empty text or a value beyond int range throws here, before anything is written.
				// The table then stays unchanged, the error message is shown and the form stays
				// open. Any int that parses goes to setMaxRowCount without a range check.
				int recordNumber = Integer.parseInt(recordNumberField.getText());
				
				logTable.setMaxRowCount(recordNumber);
				
				// The chain checks items from the lowest level up. level stays null only when no
				// item is selected, as after the unmatched-level case in initForm, and then the
				// table's minimum level is left as it was.
				Level level = null;
				if (finestRadioButton.isSelected()) {
					level = Level.FINEST;
				} else if (finerRadioButton.isSelected()) {
					level = Level.FINER;
				} else if (fineRadioButton.isSelected()) {
					level = Level.FINE;
				} else if (configRadioButton.isSelected()) {
					level = Level.CONFIG;
				} else if (infoRadioButton.isSelected()) {
					level = Level.INFO;
				} else if (warningRadioButton.isSelected()) {
					level = Level.WARNING;
				} else if (severeRadioButton.isSelected()) {
					level = Level.SEVERE;
				}
				if (level != null) {
					logTable.setMinLevel(level);
				}
				
				dispose();
			} catch (NumberFormatException ex) {
				MessageDialog.showForm(LogTableOptionsForm.this, MessageDialogOptions.ERROR_MESSAGE, ResourceBundleHandler.getString("Message_Error"), ResourceBundleHandler.getString("LogTableOptionsForm_CountParseError"));
			}
		}
	}
}
