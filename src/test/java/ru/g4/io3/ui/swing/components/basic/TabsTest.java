/*
 * Covers the close headers and the modified mark of BasicTabbedPane, the sizing and painting of
 * ManyImageIcon, and the insets and painting of CustomizableBorder. The close listener records
 * each component it is asked about in asked and answers with allow. One test can therefore first
 * refuse a close and then permit it.
 */
package ru.g4.io3.ui.swing.components.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

import ru.g4.io3.ui.swing.Gui;
import ru.g4.io3.ui.swing.components.CustomizableBorder;

public class TabsTest {

	private final List<Component> asked = new ArrayList<Component>();

	private boolean allow;

	/**
	 * Finds the close button inside the header component that the pane installs for the tab at
	 * index.
	 */
	private static AbstractButton closeControl(BasicTabbedPane pane, int index) {
		return Gui.find((Container) pane.getTabComponentAt(index), AbstractButton.class);
	}

	@Test
	public void headerClosesATabWhenTheListenerAllows() throws Exception {
		BasicTabbedPane pane = new BasicTabbedPane();
		JLabel first = new JLabel("1");
		pane.add("first", first);
		// Both add and addTab get a close header, because index 0 can be closed after either.
		pane.addTab("second", null, new JLabel("2"));
		pane.setCloseListener(component -> {
			asked.add(component);
			return allow;
		});
		// allow is still false, so the listener is asked about the first component but the tab
		// stays.
		closeControl(pane, 0).doClick();
		assertEquals(2, pane.getTabCount());
		assertSame(first, asked.get(0));
		allow = true;
		// With allow now true, the same click removes the first tab and "second" moves to index 0.
		closeControl(pane, 0).doClick();
		assertEquals(1, pane.getTabCount());
		assertEquals("second", pane.getTitleAt(0));
	}

	@Test
	public void modifiedMarkShowsOnTheHeaderOnly() {
		BasicTabbedPane pane = new BasicTabbedPane();
		pane.add("title", new JLabel());
		// The asterisk goes only into the header label; getTitleAt keeps the plain title.
		pane.setModifiedTitle(true);
		JLabel header = Gui.find((Container) pane.getTabComponentAt(0), JLabel.class);
		assertEquals("*title", header.getText());
		assertEquals("title", pane.getTitleAt(0));
		pane.setModifiedTitle(false);
		assertEquals("title", header.getText());
	}

	@Test
	public void manyImageIconLaysIconsOutInARowOrAColumn() {
		// The third ImageIcon has no image and adds nothing to either sum: the row is 16 + 8 = 24
		// wide and max(10, 20) = 20 high, the column is max(16, 8) = 16 wide and 10 + 20 = 30
		// high.
		Icon[] icons = {new ImageIcon(new BufferedImage(16, 10, BufferedImage.TYPE_INT_RGB)),
				new ImageIcon(new BufferedImage(8, 20, BufferedImage.TYPE_INT_RGB)), new ImageIcon()};
		ManyImageIcon row = new ManyImageIcon(icons);
		assertEquals(24, row.getIconWidth());
		assertEquals(20, row.getIconHeight());
		ManyImageIcon column = new ManyImageIcon(ManyImageIcon.VERTICAL, icons);
		assertEquals(16, column.getIconWidth());
		assertEquals(30, column.getIconHeight());
		// Painting into a 30x30 image must not throw, including for the icon that has no image.
		column.paintIcon(new JPanel(), new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB).getGraphics(), 0, 0);
	}

	@Test
	public void customizableBorderPaintsEachEdgeAsThickAsItsInset() {
		JPanel panel = new JPanel();
		panel.setSize(20, 20);
		CustomizableBorder border = new CustomizableBorder(Color.BLUE, new Insets(2, 0, 1, 0));
		assertEquals(new Insets(2, 0, 1, 0), border.getBorderInsets(panel));
		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		border.paintBorder(panel, image.getGraphics(), 0, 0, 20, 20);
		// The top inset of 2 fills rows 0 and 1, so (5, 1) is blue; the zero left inset leaves
		// column 0 at the image's initial black.
		assertEquals(Color.BLUE.getRGB(), image.getRGB(5, 1));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(0, 5));
		// The bottom inset of 1 paints only row 19, so row 17 stays black.
		assertTrue(image.getRGB(5, 19) == Color.BLUE.getRGB() && image.getRGB(5, 17) == Color.BLACK.getRGB());
	}
}
