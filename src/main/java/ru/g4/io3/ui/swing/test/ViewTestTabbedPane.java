/*
 * Opens a frame with three label tabs after setting the tab insets default to 30 pixels on every
 * side. The previous inset value is printed to standard output.
 */
package ru.g4.io3.ui.swing.test;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTabbedPane;

public class ViewTestTabbedPane extends JFrame {
	
	private void init() {
		// Меняем отступы закладок с дефолтных
		
		// запоминаем старые отступы
		Object object = UIManager.getDefaults().get("TabbedPane.tabInsets");
		
		// задаем новые
		InsetsUIResource insets = new InsetsUIResource(30, 30, 30, 30);
		// The default is replaced before the pane is created because a tabbed pane's UI delegate
		// reads TabbedPane.tabInsets when it is installed.
		UIManager.getDefaults().put("TabbedPane.tabInsets", insets);
		
		System.out.println(object);
		
		JTabbedPane tabbedPane = null;
		
		String javaVersion = System.getProperty("java.version");
		// The java.version property is compared as text with compareTo and is not parsed as a
		// number.
		if (javaVersion.compareTo("1.6") >= 0){
			tabbedPane = new BasicTabbedPane();
			
		}
		
		tabbedPane.addTab("тест", new BasicLabel("надпись"));
		tabbedPane.addTab("test2", null, new BasicLabel("надпись 2"));
		tabbedPane.addTab("test2", null, new BasicLabel("надпись 3"), "tooltip");
		
		this.add(tabbedPane);
		
		this.setSize(500, 500);
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	
	public static void main(String[] args) {
		ViewTestTabbedPane tester = new ViewTestTabbedPane();
		tester.init();
		tester.setVisible(true);
	}
}
