/*
 * A vertical split pane with two read-only text areas. The top one wraps a short message and never
 * scrolls sideways; the bottom one shows the full text unwrapped. Both constructors build the same
 * layout, and the second one also fills in both texts.
 */
package ru.g4.io3.ui.swing.components;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import ru.g4.io3.ui.swing.components.basic.BasicTextArea;

public class DoubleMessageArea extends JSplitPane {

	private BasicTextArea shortMessageArea;

	private BasicTextArea fullMessageArea;

	public DoubleMessageArea() {
		super(JSplitPane.VERTICAL_SPLIT);

		this.setOneTouchExpandable(true);
		// The divider sits 500 pixels from the top, and one-touch arrows let the user hide either
		// side.
		this.setDividerLocation(500);

		shortMessageArea = new BasicTextArea();
		shortMessageArea.setEditable(false);
		fullMessageArea = new BasicTextArea();
		fullMessageArea.setEditable(false);
		// Without wrapping, long lines of the full message scroll horizontally instead.
		fullMessageArea.setLineWrap(false);

		// The short area never gets a horizontal scrollbar, so its text has to wrap to fit.
		JScrollPane shortMessageAreaScroll = new JScrollPane(shortMessageArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		JScrollPane fullMessageAreaScroll = new JScrollPane(fullMessageArea);

		this.setTopComponent(shortMessageAreaScroll);
		this.setBottomComponent(fullMessageAreaScroll);

	}

	public DoubleMessageArea(String shortMessage, String fullMessage) {
		super(JSplitPane.VERTICAL_SPLIT);

		this.setOneTouchExpandable(true);
		this.setDividerLocation(500);

		shortMessageArea = new BasicTextArea();
		shortMessageArea.setEditable(false);
		fullMessageArea = new BasicTextArea();
		fullMessageArea.setEditable(false);
		fullMessageArea.setLineWrap(false);

		JScrollPane shortMessageAreaScroll = new JScrollPane(shortMessageArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		JScrollPane fullMessageAreaScroll = new JScrollPane(fullMessageArea);

		this.setTopComponent(shortMessageAreaScroll);
		this.setBottomComponent(fullMessageAreaScroll);

		this.setShortMessage(shortMessage);
		this.setFullMessage(fullMessage);
	}

	public void setShortMessage(String message) {
		shortMessageArea.setText(message);
	}

	public void setFullMessage(String message) {
		fullMessageArea.setText(message);
	}
}
