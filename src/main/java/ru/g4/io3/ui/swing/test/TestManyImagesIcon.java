/*
 * Shows a small frame with two labels that each carry a ManyImageIcon built from the same five
 * resource icons, so the default arrangement can be compared with the VERTICAL one. main creates
 * the frame, calls init to build the labels and set size, position, title and close behaviour, and
 * only then makes it visible.
 */
package ru.g4.io3.ui.swing.test;

import java.awt.FlowLayout;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import ru.g4.io3.ui.swing.components.basic.BasicLabel;
import ru.g4.io3.ui.swing.components.basic.ManyImageIcon;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Тестовый пример класса {@link ManyImageIcon}.
 */
public class TestManyImagesIcon extends JFrame
{

	public void init()
	{
		setLayout(new FlowLayout());
		// All five icons are loaded once and the same instances are passed to both labels in the
		// same order.
		ImageIcon i1 = ResourceDescriptor.getIcon(ResourceDescriptor.Add_Selected_Icon);
		ImageIcon i2 = ResourceDescriptor.getIcon(ResourceDescriptor.Delete_Selected_Icon);
		ImageIcon i3 = ResourceDescriptor.getIcon(ResourceDescriptor.ADD_ICON_SMALL);
		ImageIcon i4 = ResourceDescriptor.getIcon(ResourceDescriptor.PLUS_ICON_SELECTED);
		ImageIcon i5 = ResourceDescriptor.getIcon(ResourceDescriptor.CLEAR_ALL_SELECTED);

		BasicLabel l;

		l = new BasicLabel();
		l.setIcon(new ManyImageIcon(new Icon[] { i1, i2, i3, i4, i5 }));
		l.setText("Горизонтальная");
		add(l);

		// 1 - вертикальное расположение иконок
		l = new BasicLabel();
		// VERTICAL selects the vertical arrangement; the constructor without it, used above, gives
		// the horizontal one.
		l.setIcon(new ManyImageIcon(ManyImageIcon.VERTICAL, new Icon[] { i1, i2, i3, i4, i5 }));
		l.setText("Вертикальная");
		add(l);

		setSize(200, 200);
		// Passing null centres the frame on the screen.
		setLocationRelativeTo(null);
		setTitle(getClass().getSimpleName());
		// Closing this frame ends the whole JVM.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	public static void main(String[] args)
	{
		TestManyImagesIcon f = new TestManyImagesIcon();
		f.init();
		f.setVisible(true);
	}
}
