/*
 * Opens a small frame to check by hand how one shared BasicAction drives a BasicTextIconButton.
 * Each click on the second button flips the action's enabled flag, lengthens its name, and swaps
 * its ButtonIconSet and SmallIcon, so the icon button's changes can be watched live.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import ru.g4.io3.ui.BasicAction;
import ru.g4.io3.ui.swing.components.basic.BasicTextButton;
import ru.g4.io3.ui.swing.components.basic.BasicTextIconButton;
import ru.g4.io3.ui.swing.resources.ButtonIconSet;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class TestActions extends JFrame{
	private TestAction action;
	private ButtonIconSet set1, set2;

	public static void main (String args[]){
		TestActions tester = new TestActions();
		tester.init();
		tester.setVisible(true);
	}
	
	private void init() {
		// The selected icon serves as the rollover icon; the constructor argument order decides
		// which state each icon serves.
		set1 = new ButtonIconSet(ResourceDescriptor.getIcon(ResourceDescriptor.Add_Icon), 
				ResourceDescriptor.getIcon(ResourceDescriptor.Add_Selected_Icon), 
				ResourceDescriptor.getIcon(ResourceDescriptor.Add_Pressed_Icon), 
				ResourceDescriptor.getIcon(ResourceDescriptor.Add_Disabled_Icon));
		
		set2 = new ButtonIconSet(ResourceDescriptor.getIcon(ResourceDescriptor.Delete_Icon), 
				ResourceDescriptor.getIcon(ResourceDescriptor.Delete_Selected_Icon), 
				ResourceDescriptor.getIcon(ResourceDescriptor.Delete_Pressed_Icon), 
				ResourceDescriptor.getIcon(ResourceDescriptor.Delete_Disabled_Icon));
		
		
		action = new TestAction();
		action.setEnabled(true);
		action.setActionName("Имя кнопки");
		
		BasicTextIconButton textIconButton = new BasicTextIconButton();
		// Both property changes come before setAction, so SmallIcon is already in the configured
		// list, and Name already out of it, when the action is attached.
		textIconButton.addConfiguredProperties("SmallIcon");
		textIconButton.removeConfiguredProperties("Name");
		textIconButton.setAction(action);
		
		BasicTextButton testButton = new BasicTextButton("Тест");
		testButton.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				System.out.println("ENABLED = FALSE");
				// The new state drives both choices below. On the first click the action goes from
				// enabled to disabled, so set2 is installed and SmallIcon becomes set1's icon.
				action.setEnabled(!action.isEnabled());
				action.setActionName(action.getActionName() + " new  ");
				
				action.setButtonIconSet(action.isEnabled() ? set1 : set2);
				action.putValue("SmallIcon", action.isEnabled() ? set2.getIcon() : set1.getIcon());
				
			}
		});
		
		setLayout(new FlowLayout());
		add(textIconButton);
		add(testButton);
		
		setTitle(getClass().getName());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(200, 200);
		
		setLocation(400, 350);
	}

	@SuppressWarnings("serial")
	private class TestAction extends BasicAction{

		/**
		 * The action only prints a line when fired. It exists to carry the name, enabled flag and
		 * icons that the listener changes.
		 */
		public void actionPerformed(ActionEvent e) {
			System.out.println("ТЕСТ ACTION");
		}
	}
	
}
