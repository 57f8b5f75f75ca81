/*
 * Checks that setHtmlText on a pane built with the default constructor switches it to text/html,
 * so the markup is rendered and the document holds only "bold".
 */
package ru.g4.io3.ui.swing.components.basic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BasicEditorPaneTest {

	@Test
	public void htmlTextIsShownAsHtmlOnAPlainPane() throws Exception {
		BasicEditorPane pane = new BasicEditorPane();
		pane.setHtmlText("<b>bold</b>");
		assertEquals("text/html", pane.getContentType());
		assertEquals("bold", pane.getDocument().getText(0, pane.getDocument().getLength()).trim());
	}
}
