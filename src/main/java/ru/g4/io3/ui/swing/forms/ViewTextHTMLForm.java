/*
 * Non-modal dialog that renders an HTML string in a text pane under a header label and offers Save
 * and Close buttons. Each constructor stores the HTML and title and calls init, which builds and
 * packs the layout and then sizes and centers the window at 750 by 600. The Save listener asks for
 * a target file, adds an extension when none was typed, confirms before overwriting an existing
 * file, and writes the stored HTML string. Write failures are logged and shown to the user. A main
 * method opens a sample form on the event thread.
 */
package ru.g4.io3.ui.swing.forms;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogButtonsOptions;
import ru.g4.io3.ui.swing.forms.options.ConfirmDialogOptions;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.io3.ui.swing.optional.CommonFileFilter;
import ru.g4.io3.ui.swing.optional.DefaultDirStorage;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;
import ru.g4.utils.Utils;

public class ViewTextHTMLForm extends BasicDialog {

	/**
	 * Application logger
	 */
	private Logger log = Logger.getLogger(getClass().getName());

	/**
	 * Text for view
	 */
	private String textForView;

	/**
	 * Text title
	 */
	private String textTitle;

	/**
	 * @param jDialog parent dialog
	 * @param textForView HTML text to display
	 * @param title form title
	 */
	public ViewTextHTMLForm(JDialog jDialog, String textForView, String title) {
		// false makes the dialog non-modal, so the caller goes on running while it is open.
		super(jDialog, false);
		this.textForView = textForView;
		this.textTitle = title;
		init();
	}

	/**
	 * @param jFrame parent frame
	 * @param textForView HTML text to display
	 * @param title form title
	 */
	public ViewTextHTMLForm(JFrame jFrame, String textForView, String title) {
		super(jFrame, false);
		this.textForView = textForView;
		this.textTitle = title;
		init();
	}

	private void init() {
		initComponents();
		setDialogAtCenter(750, 600);
	}

	private void initComponents() {
		JTextPane textPane = new JTextPane();
		// The content type is set before the text so the string is parsed as HTML instead of being
		// shown as raw markup.
		textPane.setContentType("text/html");
		textPane.setText(textForView);
		BasicLabel titleLabel = new BasicLabel(BasicLabel.HEADER);
		titleLabel.setAlignmentX(Component.CENTER_ALIGNMENT);

		BasicTextButton saveButton = new BasicTextButton();
		saveButton.setIcon(ResourceDescriptor.getIcon(ResourceDescriptor.SAVE_ICON_SMALL));
		saveButton.setText(ResourceBundleHandler.getString("Button_Save"));
		saveButton.addActionListener(new SaveButtonListener());

		titleLabel.setText(textTitle);

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.add(Box.createGlue());
		buttonsPanel.add(saveButton);
		buttonsPanel.add(Box.createHorizontalStrut(10));
		buttonsPanel.add(new CloseButton());

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(BorderLayout.NORTH, titleLabel);
		contentPane.add(BorderLayout.CENTER, new JScrollPane(textPane));
		contentPane.add(BorderLayout.SOUTH, buttonsPanel);

		pack();
		// Closing the window from its title bar disposes the dialog instead of only hiding it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(textTitle);
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		/* Создаем и показываем форму */
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				String html = "<HTML><body style='background-color: #D5C296; font-family : \"Times New Roman\", Times, serif; font-size:24pt; color: #212121 '><h2 style='color: #3f0000 font-size: 28pt'><center>Chapter 1</center></h2><br>&nbsp;&nbsp;&nbsp;&nbsp;... in which we are introduced to Winnie-the-Pooh and some bees, and the stories begin<br><br>&nbsp;&nbsp;&nbsp;HERE is Edward Bear, coming downstairs now, bump, bump, bump, on the back of his head, behind Christopher Robin. It is, as far as he knows, the only way of coming downstairs, but sometimes he feels that there really is another way, if only he could stop bumping for a moment and think of it.</body></HTML>";
				// Casting null to JFrame selects one constructor, since a bare null would match
				// both the JDialog and the JFrame constructors.
				new ViewTextHTMLForm((JFrame) null, html, "Winnie-The-Pooh and All, All, All").setVisible(true);
			}
		});
	}

	private class SaveButtonListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The chooser starts in the directory remembered for this form, and the chosen file's
			// location is stored back once the user approves.
			File defaultDir = DefaultDirStorage.getDefaultDir(ViewTextHTMLForm.this);
			JFileChooser fileChooser = new JFileChooser(defaultDir);
			CommonFileFilter filter = new CommonFileFilter(
					ResourceBundleHandler.getString("ViewTextHTMLForm_HTMLFileFilter") + " (*.html)");
			filter.addExtension("htm");
			filter.addExtension("html");
			fileChooser.setFileFilter(filter);
			fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			fileChooser.setMultiSelectionEnabled(false);
			// The save dialog is modal to this form; cancelling or closing it returns without
			// saving anything.
			int result = fileChooser.showSaveDialog(ViewTextHTMLForm.this);
			if (result == JFileChooser.APPROVE_OPTION) {
				File selectedFile = fileChooser.getSelectedFile();
				if (selectedFile == null)
					return;
				DefaultDirStorage.saveDefaultDir(ViewTextHTMLForm.this, selectedFile);
				// A name without an extension gets ".htm", so "report" becomes "report.htm", while
				// "notes.txt" is kept as typed; the existence check below applies to this final
				// name.
				if (CommonFileFilter.getFileExtension(selectedFile.getName()) == null)
					selectedFile = new File(selectedFile.getAbsolutePath() + ".htm");
				// Overwriting needs explicit confirmation, with No as the default; declining
				// writes nothing and leaves the existing file as it is.
				if (selectedFile.exists()) {
					ConfirmDialogOptions confirmResult = ConfirmDialog.showDialog(ViewTextHTMLForm.this,
							ResourceBundleHandler.getString("ViewTextHTMLForm_SavingFile"),
							MessageFormat.format(
									ResourceBundleHandler.getString("ViewTextHTMLForm_FileAlreadyExists"),
									selectedFile.getAbsolutePath()),
							ConfirmDialogButtonsOptions.YES_NO_BUTTONS, ConfirmDialogOptions.NO_OPTION);
					if (ConfirmDialogOptions.YES_OPTION.equals(confirmResult))
						saveToFile(selectedFile);
				} else {
					saveToFile(selectedFile);
				}
			}
		}

		private void saveToFile(File selectedFile) {
			try (FileOutputStream out = new FileOutputStream(selectedFile)) {
				// Writes the HTML string given at construction, not the pane's current content,
				// encoded with the platform default charset.
				out.write(textForView.getBytes());
			} catch (Throwable ex) {
				// Any failure, such as an unwritable path, is logged and reported in a warning
				// dialog with the dumped throwable as details; the form stays open.
				log.warning(ResourceBundleHandler.getString("ViewTextHTMLForm_SaveFileError") + Utils.dumpThrowable(ex));
				MessageDialog.showForm(ViewTextHTMLForm.this, MessageDialogOptions.WARNING_MESSAGE,
						ResourceBundleHandler.getString("Message_Error"),
						ResourceBundleHandler.getString("ViewTextHTMLForm_SaveFileError") + ex.toString(),
						Utils.dumpThrowable(ex));
			}
		}

	}

}
