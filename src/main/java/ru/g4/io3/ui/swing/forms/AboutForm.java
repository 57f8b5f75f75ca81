package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextArea;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class AboutForm extends BasicDialog {
	private static final long serialVersionUID = 3079183967990987342L;
	/**
	 * Kept for the copy button's listener; set only by the constructors that take contact details,
	 * which are also the only ones that can produce the e-mail row.
	 */
	private String email;

	public AboutForm(Frame owner, Icon icon, String programName, String description, String year) {
		super(owner, true);
		init(icon, programName, description, year, null, null, null, null);
	}

	public AboutForm(Frame owner, String programName, String description, String year) {
		super(owner, true);
		init(null, programName, description, year, null, null, null, null);
	}

	public AboutForm(Frame owner, Icon icon, String programName, String description, String year, String phone, String fax, String mail) {
		super(owner, true);
		this.email = mail;
		init(icon, programName, description, year, phone, fax, mail, null);
	}

	public AboutForm(Frame owner, Icon icon, String programName, String description, String year, String phone, String fax, String mail, String vendor) {
		super(owner, true);
		this.email = mail;
		init(icon, programName, description, year, phone, fax, mail, vendor);
	}

	public void showForm() {
		setVisible(true);
	}

	private void init(Icon icon, String programName, String description, String year, String phone, String fax, String mail, String vendor) {
		BasicLabel iconLabel = new BasicLabel();
		iconLabel.setIcon(icon);
		
		BasicLabel programLabel = new BasicLabel(BasicLabel.HEADER);
		programLabel.setHorizontalAlignment(SwingConstants.CENTER);
		programLabel.setText(programName);
		
		BasicTextArea descriptionArea = new BasicTextArea();
		descriptionArea.setBackground(getBackground());
		descriptionArea.setEditable(false);
		descriptionArea.setText(description);

		String copyrightStr = null;
		if (vendor != null) {
			copyrightStr = "<html>" + MessageFormat.format(ResourceBundleHandler.getString("AboutForm_Copyright"), (year == null ? "" : year), vendor) + "</html>";
		}
		BasicLabel copyrightLabel = new BasicLabel(copyrightStr);

		BasicLabel phoneLabel = null;
		if (phone != null) {
			phoneLabel = new BasicLabel(ResourceBundleHandler.getString("AboutForm_Phone") + "  " + phone);
		} 

		BasicLabel faxLabel = null;
		if (fax != null) {
			faxLabel = new BasicLabel(ResourceBundleHandler.getString("AboutForm_Fax") + " " + fax);
		}

		BasicLabel emailLabel = null;
		if (mail != null) {
			emailLabel = new BasicLabel(ResourceBundleHandler.getString("AboutForm_EMail") + " " + mail);
		}

		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.SOUTH;
		// The shared default insets are cloned before their top and bottom are zeroed, so other
		// users of that object keep their spacing.
		c.insets = (Insets) DefaultInsets.INPUT_INSETS.clone();
		c.insets.top = 0;
		c.insets.bottom = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		// Rows start at 1 and each present contact line takes the next row; e.g. with phone, fax
		// and e-mail the rows are 1, 2, 3 and 4.
		c.gridy = 1;
		c.weightx = 1;
		c.gridwidth = 2;
		bottomPanel.add(copyrightLabel, c);

		if (phoneLabel != null) {
			c.gridy++;
			bottomPanel.add(phoneLabel, c);
		}

		if (faxLabel != null) {
			c.gridy++;
			bottomPanel.add(faxLabel, c);
		}

		if (emailLabel != null) {
			BasicIconButton emailCopyButton = new BasicIconButton(ResourceDescriptor.getIcon(ResourceDescriptor.Copy_Icon_Small), ResourceBundleHandler.getString("AboutForm_CopyEMail"));
			emailCopyButton.addActionListener(new CopyEMailButtonListener());

			c.gridy++;
			// The e-mail row is split: the label takes column 0 at its natural width and the copy
			// button sits in column 1, left-aligned, absorbing the spare width.
			c.gridwidth = 1;
			c.weightx = 0;
			bottomPanel.add(emailLabel, c);

			c.gridx++;
			c.weightx = 1;
			c.anchor = GridBagConstraints.WEST;
			c.fill = GridBagConstraints.NONE;
			bottomPanel.add(emailCopyButton, c);
		}

		// The close button goes in column 2 at the last row used and spans two rows; its anchor is
		// whatever the rows above left, which is WEST after an e-mail row and SOUTH otherwise.
		c.weightx = 0;
		c.fill = GridBagConstraints.NONE;
		c.gridheight = 2;
		c.gridx = 2;
		c.gridwidth = 1;
		bottomPanel.add(new CloseButton(), c);

		Container contentPane = getContentPane();
		GridBagLayout layout = new GridBagLayout();
		contentPane.setLayout(layout);

		c = new GridBagConstraints();
		c.insets = DefaultInsets.INPUT_INSETS;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		// The icon spans two rows, so the program name and description stack beside it in column
		// 1.
		c.gridheight = 2;
		c.gridx = 0;
		c.gridy = 0;
		contentPane.add(iconLabel, c);

		c.gridheight = 1;
		c.gridx = 1;
		contentPane.add(programLabel, c);

		c.gridy = 1;
		contentPane.add(descriptionArea, c);

		c.gridy = 2;
		c.gridx = 0;
		c.gridwidth = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Only the bottom panel gets vertical weight, so extra height goes to it and its contents
		// sit at the bottom.
		c.weighty = 1;
		c.anchor = GridBagConstraints.SOUTH;
		c.insets = DefaultInsets.ZERO_INSETS;
		contentPane.add(bottomPanel, c);

		pack();
		setSaveDialogSize(false);
		setTitle(ResourceBundleHandler.getString("AboutForm_Title") + "  " + (programName == null ? "" : "\"" + programName + "\""));
		setResizable(false);
		Dimension preferredSize = getPreferredSize();
		// After packing, the width is increased by 50 pixels over the preferred size while the
		// height stays the same, and the dialog cannot be resized.
		setSize(preferredSize.width+50, preferredSize.height);
		setLocationRelativeTo(getParent());
	}

	private class CopyEMailButtonListener implements ActionListener, ClipboardOwner {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The listener passes itself as clipboard owner; losing ownership needs no action.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(email), this);
		}
		
		@Override
		public void lostOwnership(Clipboard clipboard, Transferable contents) {
			// Do nothing
		}
	}
}
