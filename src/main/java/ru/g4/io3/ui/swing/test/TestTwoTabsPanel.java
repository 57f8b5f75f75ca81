/*
 * Opens a TwoTabsPanel with two starting tabs below a button, and serves as that panel's
 * ITwoTabsListener, supplying a fresh component on request and agreeing to every deletion. Each
 * press of the top button adds another tab.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.panels.ITwoTabsListener;
import ru.g4.io3.ui.swing.components.panels.TwoTabsPanel;

public class TestTwoTabsPanel extends JFrame
	implements ITwoTabsListener, ActionListener
{
	JButton btn=null;
	JButton btn2=null;
	TwoTabsPanel panelTwoTabs=null;
	
	public TestTwoTabsPanel(){
		panelTwoTabs=new TwoTabsPanel();
		JPanel panelMain=new JPanel();
		btn=new JButton("AAAAA");
		btn.addActionListener(this);
		
		new JButton("кнопка");
		JLabel lpis=new JLabel("надпись");
		JPanel panel1=new JPanel();
		panel1.setLayout(new BorderLayout());
		panel1.add(lpis, BorderLayout.CENTER);
		JPanel panel2=new JPanel();
		panel1.setLayout(new BorderLayout());
		panel1.add(lpis, BorderLayout.CENTER);
		panelTwoTabs.addTab("1", panel1);
		panelTwoTabs.addTab("2", panel2);
		panelMain.setLayout(new BorderLayout());
		panelMain.add(btn,BorderLayout.NORTH);
		panelMain.add(panelTwoTabs, BorderLayout.CENTER);
		this.setContentPane(panelMain);
		this.setSize(620, 650);
		this.setTitle("Test");
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		panelTwoTabs.setListener(this);
	}
	
	public static void main(String[] args) {
		TestTwoTabsPanel form=new TestTwoTabsPanel();
		form.setVisible(true);
	}

	@Override
	public Component getNewComponent () {
		// Each call builds a new button, so no returned component is shared between tabs.
		BasicTextButton btn = new BasicTextButton("Ура");
		btn.setName("");
		return btn;
	}
	
	@Override
	public boolean deleteRequest (Component component) {
		// Agreement is given for any component passed, whatever it is.
		return true;
	}

	@Override
	public void actionPerformed (ActionEvent e) {
		if(e.getSource()==btn){
			// Every click adds a new JButton under the same title "1", so tabs with duplicate
			// titles build up.
			panelTwoTabs.addTab("1", new JButton("test"));
		}
	}
}
