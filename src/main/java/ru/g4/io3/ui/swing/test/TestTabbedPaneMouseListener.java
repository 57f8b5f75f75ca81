package ru.g4.io3.ui.swing.test;

import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.BasicTabbedPane;

/**
 * Тест прослушиваемости нажатий клавиш мыши на вкладках стандартной вкладочной панели
 */
public class TestTabbedPaneMouseListener extends JFrame implements MouseListener {

	private static final long serialVersionUID = -3262272703249131908L;
	
	private Logger log = Logger.getLogger("test");

	public static void main(String[] args) {
		TestTabbedPaneMouseListener tester = new TestTabbedPaneMouseListener();
		tester.setVisible(true);
	}

	public TestTabbedPaneMouseListener() throws HeadlessException {
		init();
	}

	private void init() {
		BasicTabbedPane tabbedPane = new BasicTabbedPane();
		tabbedPane.addTab("Закладка 1", new BasicLabel("Закладка 1"));
		tabbedPane.addTab("Закладка 2", new BasicLabel("Закладка 2"));
		tabbedPane.addTab("Закладка 3", new BasicLabel("Закладка 3"));
		tabbedPane.addTab("Закладка 4", new BasicLabel("Закладка 4"));
		tabbedPane.addTab("Закладка 5", new BasicLabel("Закладка 5"));
		tabbedPane.addTab("Закладка 6", new BasicLabel("Закладка 6"));
		tabbedPane.addTab("Закладка 7", new BasicLabel("Закладка 7"));
		
		// The listener goes on the pane, not on the tab components, so clicks on the tab headers
		// reach it.
		tabbedPane.addMouseListener(this);
		
		this.setContentPane(tabbedPane);
		this.setTitle(getClass().getSimpleName());
		this.setSize(600, 400);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Events from any other source are ignored, so the cast below can only see a JTabbedPane.
		if(!(e.getSource() instanceof JTabbedPane)){
			return;
		}
		
		// Обработка нажатия средней кнопкой или двойного нажатия левой
		if(e.getButton() == MouseEvent.BUTTON2 ||
		   e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2){
			JTabbedPane tabbedPane = (JTabbedPane)e.getSource();
			
			Point point = e.getPoint();
			
			// Получаем выбранную вкладку и проверяем, что нажатие пришлось именно
			// на нее
			int selectedTabIndex = tabbedPane.getSelectedIndex();
			// An empty pane has no selected tab to close.
			if (selectedTabIndex < 0) {
				return;
			}
			
			// Only the selected tab is tested. A release over a different tab removes nothing,
			// even when that tab was just selected by the same press.
			Rectangle boundsAt = tabbedPane.getBoundsAt(selectedTabIndex);
			
			// The point is in the pane's own coordinates, the same space getBoundsAt uses, so no
			// conversion is needed.
			if(boundsAt.contains(point)){
				// Removing the last tab leaves an empty pane, and getSelectedIndex then returns
				// -1, which the check above lets through without closing anything.
				tabbedPane.remove(selectedTabIndex);
			}
		}
	}
}
