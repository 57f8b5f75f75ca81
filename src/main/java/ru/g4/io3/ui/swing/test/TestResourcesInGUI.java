/*
 * Shows every icon id that ResourceDescriptor declares, both at full size and as a 16×16
 * sub-image. fillIcons reads the class's declared fields by reflection and treats each int-typed
 * one as an id. For each id it loads the icon with getIcon and the sub-image with getSubImage, and
 * adds a labelled row to the matching tab, or a red error label when the result is null. The
 * console shows the field count and an OK or Failed line for each lookup, and the frame is made
 * visible only after every row has been added.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.Field;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.optional.DefaultInsets;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class TestResourcesInGUI extends JFrame
{

	private JPanel		iconsPanel;
	private JPanel		subIconsPanel;

	/**
	 * Any IllegalAccessException from reading the fields propagates out of main.
	 */
	public static void main(String[] arg) throws IllegalAccessException
	{
		TestResourcesInGUI t = new TestResourcesInGUI();
		t.startTest();
	}

	private void startTest() throws IllegalAccessException
	{
		JTabbedPane tabs = new JTabbedPane();
		iconsPanel = new JPanel();
		iconsPanel.setLayout(new GridBagLayout());
		subIconsPanel = new JPanel();
		subIconsPanel.setLayout(new GridBagLayout());
		
		tabs.add("Иконки как есть", new JScrollPane(iconsPanel));
		tabs.add("Иконки 16X16", new JScrollPane(subIconsPanel));
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = DefaultInsets.INPUT_INSETS;
		// REMAINDER puts each label on its own row; one constraints object serves every add
		// because GridBagLayout copies it.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1d;
		c.fill = GridBagConstraints.HORIZONTAL;
		
		fillIcons(c);
		getContentPane().add(tabs);
		setSize(200, 700);
		setLocation(400, 50);
		setTitle("Тест ResourceDescriptor");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setVisible(true);
	}

	private void fillIcons(GridBagConstraints c) throws IllegalAccessException
	{
		// Declared fields include private ones, and every int field is taken as an id, whatever
		// its meaning.
		Field fields[] = ResourceDescriptor.class.getDeclaredFields();
		System.out.println(fields.length);
		for (int i = 0; i < fields.length; i++)
		{
			Field f = fields[i];
			
			if (f.getType().equals(int.class))
			{
				// The Field itself is passed as the instance; for a static field that argument is
				// ignored and the static value is read.
				int fieldValue = f.getInt(f);
				Icon icon = ResourceDescriptor.getIcon(fieldValue);
				System.out.print(f.getName()+"("+fieldValue+") - ");
				if (icon != null)
				{
					addIcon(icon, f.getName(), c);
					System.out.println("OK");
				}
				else
				{
					addErrorMessage(f.getName(), c, iconsPanel);
					System.out.println("Failed");
				}

				// The same id is requested again as a 16×16 sub-image for the second tab.
				Icon subIcon = ResourceDescriptor.getSubImage(fieldValue, 16, 16);
				System.out.print(f.getName()+"("+fieldValue+") - ");
				if (subIcon != null)
				{
					addSubIcon(subIcon, f.getName(), c);
					System.out.println("OK");
				}
				else
				{
					addErrorMessage(f.getName(), c, subIconsPanel);
					System.out.println("Failed");
				}
			}
		}
	}

	private void addIcon(Icon icon, String name, GridBagConstraints c)
	{
		BasicLabel label = new BasicLabel(name);
		label.setIcon(icon);
		iconsPanel.add(label, c);
	}
	
	/**
	 * Differs from addIcon only in the target panel.
	 */
	private void addSubIcon(Icon icon, String name, GridBagConstraints c)
	{
		BasicLabel label = new BasicLabel(name);
		label.setIcon(icon);
		subIconsPanel.add(label, c);
	}

	private void addErrorMessage(String name, GridBagConstraints c, JPanel panel)
	{
		// Failed ids are listed by field name in red, in the same column as the loaded icons of
		// their tab.
		BasicLabel label = new BasicLabel("Не удалось загрузить иконку \"" + name + "\"");
		label.setForeground(Color.red);
		panel.add(label, c);
	}
}
