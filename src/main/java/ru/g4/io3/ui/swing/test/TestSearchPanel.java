/*
 * Opens a window for trying the search panel by hand. A word-wrapped text area holds a long
 * English and Russian sample and sits in a scroll pane in the centre. A SearchPanel built around
 * that same text area sits below it. Everything is set up in main, and the program exits when the
 * window is closed.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ru.g4.io3.ui.swing.components.panels.SearchPanel;

public class TestSearchPanel {
	
	public static void main(String[] args) {
		JFrame form = new JFrame();
		
		form.setSize(760, 450);
		
		JTextArea textArea = new JTextArea();
		
		// Line wrap with word-style wrapping breaks long lines at word boundaries, so the
		// paragraphs fit the frame width and only vertical scrolling is needed.
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		
		// The sample mixes Latin and Cyrillic paragraphs separated by newline characters, so
		// searching can be tried on both scripts and across line breaks.
		textArea.setText("A component is an object having a graphical representation " +
		                    "that can be displayed on the screen and that can interact with the user. " +
		                    "Examples of components are the buttons, checkboxes, and scrollbars of a typical graphical user interface.\n" +
		                    "The Component class is the abstract superclass of the nonmenu-related Abstract Window Toolkit components. " +
		                    "Class Component can also be extended directly to create a lightweight component. " +
		                    "A lightweight component is a component that is not associated with a native opaque window.\n" +
		                    "Serialization\n" +
		                    "It is important to note that only AWT listeners which conform to the Serializable protocol will be saved when the object is stored. " +
		                    "If an AWT object has listeners that aren't marked serializable, they will be dropped at writeObject time. " +
		                    "Developers will need, as always, to consider the implications of making an object serializable. " +
		                    "One situation to watch out for is this:\n"+
		                    "Подключение к Интернет делает компьютер открытым для потенциальных атак через сеть. Особенно возрастает опасность в случае," +
		                    " если на локальной машине требуется выполнить код, загруженный с удаленного сайта. Поскольку, невозможно спрашивать у пользователя" +
		                    " авторизации каждой очередной инструкции, то требуется, что бы существовало максимальное доверие к исполняемой программе." +
		                    " Доверие возможно только тогда, когда известно, что на пути вредоносного кода стоит надежная система безопасности.\n" +
		                    "Безопасность java зиждется на концепции, что любой загруженный из сети апплет заслуживает ровно столько доверия сколько дает " +
		                    "ему пользователь. Апплет должен выпонятьcя в строго отведенных рамках, выходить за границы которых не имеет права ни в коем случае. " +
		                    "Внутри установленных границ программа может делать все , что хочет, но достигнув ограничения обязана остановиться.\n" +
		                    "Мы привыкли сначала проверять программное обеспечение, а уж потом запускать на своем компьютере. В традиционном случае это значило v " +
		                    "тестирование с помощью разного рода чекеров и антивирусов. В Сети все не так. Априори считается, что браузер будет выполнять те " +
		                    "инструкции, которые понимает, причем не давая шанса пользователю проверить код на безопасность. Вопрос борьбы с негативными явлениями " +
		                    "полностью берет на себя исполняемая среда. В случае с Java v ответственность делят четыре основных составляющих :");
		
		// The scroll pane only wraps the text area for display, while the SearchPanel receives the
		// very same instance, so whatever the panel does acts on the text the user sees.
		JScrollPane pane = new JScrollPane(textArea);
		SearchPanel searchPanel = new SearchPanel(textArea);
		
		
		// BorderLayout gives the scroll pane all remaining space in the centre and keeps the
		// search panel at its preferred height along the bottom edge.
		form.setLayout(new BorderLayout());
		form.add(pane, BorderLayout.CENTER);
		form.add(searchPanel, BorderLayout.SOUTH);
		
		// The frame is shown before it is centred on the screen (null relative component) and
		// before the title and close operation are set; those later calls still take effect on the
		// open window.
		form.setVisible(true);
		form.setLocationRelativeTo(null);
		
		form.setTitle("Поиск по алгоритму Бойера-Мура");
		form.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
