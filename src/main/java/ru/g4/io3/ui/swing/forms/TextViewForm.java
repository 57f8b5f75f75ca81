package ru.g4.io3.ui.swing.forms;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicEditorPane;
import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.buttons.CloseButton;
import ru.g4.io3.ui.swing.optional.DefaultInsets;

/**
 * Form used for displaying some plain text
 *
 */
public class TextViewForm extends BasicDialog {

	/**
	 * Text to display
	 */
	private String txtReportResult = null;
	/**
	 * Title string
	 */
	private String textTitle;

	/**
	 * Visual component
	 */
	private BasicEditorPane editorPane;

	/**
	 * Creates inctance based on parent dialog and some text to display
	 */
	public TextViewForm(JDialog jDialog, String textTitle, String txtReportResult) {
		// Non-modal, so the caller continues while the text is shown.
		super(jDialog, false);
		this.txtReportResult = txtReportResult;
		this.textTitle = textTitle;
		init();
	}

	/**
	 * Creates inctance based on parent frame and some text to display
	 */
	public TextViewForm(JFrame jFrame, String textTitle, String txtReportResult) {
		super(jFrame, false);
		this.txtReportResult = txtReportResult;
		this.textTitle = textTitle;
		init();
	}

	/**
	 * Creates inctance based on parent dialog and further set tofield text
	 */
	public TextViewForm(JDialog jDialog, String textTitle) {
		// Starts empty; text is expected later through setText, setHtml or setPageFromURL, which
		// need init to have created the editor pane.
		super(jDialog, false);
		this.textTitle = textTitle;
		init();
	}

	/**
	 * Creates inctance based on parent frame and further set its text
	 */
	public TextViewForm(JFrame jFrame, String textTitle) {
		super(jFrame, false);
		this.textTitle = textTitle;
		init();
	}

	/**
	 * Displays component on top of others
	 */
	public void showForm() {
		setVisible(true);
	}

	/**
	 * Initializes visual component
	 */
	private void init() {
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.insets = DefaultInsets.INPUT_INSETS;
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 3;
		c.weightx = 1;
		BasicLabel titleLabel = new BasicLabel(textTitle);
		contentPane.add(titleLabel, c);

		c.weighty = 1;
		c.gridy = 1;

		editorPane = new BasicEditorPane();
		editorPane.setContentType("text");
		// A null text leaves the pane empty instead of passing null to the editor.
		if (txtReportResult != null) {
			editorPane.setText(txtReportResult);
		}
		editorPane.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(editorPane);
		contentPane.add(scrollPane, c);

		c.gridy = 2;
		c.gridwidth = 1;
		c.weighty = 0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST;
		contentPane.add(new CloseButton(), c);

		setTitle(ResourceBundleHandler.getString("TextViewForm_Title"));

		setDialogAtCenter(800, 700);

	}

	/**
	 * Sets content type to text then fileds text <tt>text</tt>
	 */
	public void setText(String text) {
		// The content type is reset before setting text, since setHtml may have switched the pane
		// to HTML.
		editorPane.setContentType("text");
		editorPane.setText(text);
	}

	/**
	 * Sets content type to text/html then fileds text <tt>html</tt>
	 */
	public void setHtml(String html) {
		editorPane.setContentType("text/html");
		editorPane.setHtmlText(html);
	}

	/**
	 * Sets page
	 *
	 * @param url page url
	 */
	public void setPageFromURL(URL url) throws IOException {
		// Loads the page from the URL into the pane; any IOException from loading goes to the
		// caller.
		editorPane.setPage(url);
	}

}
