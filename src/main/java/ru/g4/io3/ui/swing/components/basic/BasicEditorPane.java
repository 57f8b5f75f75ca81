/*
 * An editor pane with the default font that can show text as HTML styled with that font.
 * getStyleString builds a style block with one rule for body and pre from the pane's current font,
 * and setHtmlText puts the given text, cut out of its html tags and with newlines made into br
 * tags, behind that block in a new HTML document. setEditable switches the background between the
 * panel color and the text field color.
 */
package ru.g4.io3.ui.swing.components.basic;

import java.awt.Font;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.UIManager;

import ru.g4.io3.ui.swing.Constants;
import ru.g4.io3.ui.swing.optional.Fonts;

public class BasicEditorPane
	extends JEditorPane {


	public BasicEditorPane() {
		super();
		init();
	}

	public BasicEditorPane(URL initialPage) throws IOException {
		super(initialPage);
		init();
	}

	public BasicEditorPane(String type, String text) {
		super(type, text);
		init();
	}

	public BasicEditorPane(String url) throws IOException {
		super(url);
		init();
	}

	private void init() {
		setFont(Fonts.F_DEFAULT);
	}


	/**
	 * E.g. a bold 12 pt Dialog font gives a rule with font-family Dialog, font-size 12pt and
	 * font-weight bold, written once for body and once for pre.
	 */
	public String getStyleString() {
		Font font = this.getFont();
		StringBuffer buffer = new StringBuffer();
		buffer.append("<Style>");
		buffer.append("body ");
			getFontDescription(buffer, font);
		buffer.append("pre ");
			getFontDescription(buffer, font);
		buffer.append("</Style>");
		return buffer.toString();
	}
	
	private void getFontDescription(StringBuffer buffer, Font font) {
		buffer.append("{\n")
		.append("font-family: ").append(font.getFamily()).append(";\n")
		.append("font-size: ").append(font.getSize()).append("pt;\n");

		if (font.isBold()) {
			buffer.append("font-weight: bold;\n");
		}

		if (font.isItalic()) {
			buffer.append("font-style: italic;\n");
		}
		buffer.append("}\n");

		
	}

	
	public void setHtmlText(String text) {
		if (text != null){
			String preparedText = "<Html>" + getStyleString() + "<body>";
			// Tags are found in a lowercased copy so any case matches, and the positions are then
			// used on the original text.
			String lowerText = text.toLowerCase();
			int htmlIndex = lowerText.indexOf("<html>");
			int textStartIndex;
			if (htmlIndex == -1){
				textStartIndex = 0;
			}else{
				// 6 is the length of "<html>"; e.g. "<HTML>a\nb</HTML>" keeps "a\nb", which
				// becomes "a<br>b".
				textStartIndex = htmlIndex + 6;
			}
			int textEndIndex;
			int endIndex = lowerText.indexOf("</html>");
			if (endIndex == -1){
				textEndIndex = text.length();
			}else{
				textEndIndex = endIndex;
			}
			String userText = text.substring(textStartIndex, textEndIndex);
			userText = userText.replace("\n", "<br>");
			preparedText += userText;
			preparedText += "</body></Html>";
			// The text goes into a new HTML document, also on a pane made for plain text.
			this.setContentType("text/html");
			this.setDocument(this.getEditorKit().createDefaultDocument());
			this.setText(preparedText);
		}else{
			// Null clears the text without changing the content type.
			this.setText(null);
		}
	}

	public void setEditable(boolean editable) {
		super.setEditable(editable);
		if(! editable) {
			setBackground(Constants.UI_MANAGER_PANEL_BACKGROUND);
		} else {
		    setBackground(UIManager.getColor("TextField.background"));
		}
	}

	/**
	 * Prints the full HTML built for a plain text.
	 */
	public static void main(String[] args) {
		BasicEditorPane pane = new BasicEditorPane();
		pane.setHtmlText("qwerty");
		System.out.println(pane.getText());
	}
}
