/*
 * Builds the standard toolbar icon buttons. Each one gets four icons (normal, rollover, pressed,
 * disabled), looked up by code in ResourceDescriptor, and a tooltip read from the resource bundle
 * by key. The separate button classes in this package call the same setUp step from their
 * constructors, so every icon button is configured the same way. createCheckAllButton and
 * createRunButton simply return instances of those classes.
 */
package ru.g4.io3.ui.swing.components.buttons;

import javax.swing.JButton;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.components.basic.BasicIconButton;
import ru.g4.io3.ui.swing.resources.ButtonIconSet;
import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

/**
 * Создаёт стандартные кнопки-иконки панелей инструментов.
 */
public class ButtonFactory {

	/**
	 * Private constructor: the class is used only through its static methods.
	 */
	private ButtonFactory() {
	}

	/**
	 * Задаёт кнопке набор иконок по их кодам и подсказку по ключу ресурсов.
	 */
	static BasicIconButton setUp(BasicIconButton button, int icon, int rolloverIcon, int pressedIcon,
			int disabledIcon, String tooltipKey) {
		// Icon codes are resolved in the order normal, rollover, pressed, disabled, and passed to
		// ButtonIconSet in that same order. setUp returns the button it was given, so the factory
		// methods can return its result directly and constructors can ignore it.
		button.setIconSet(new ButtonIconSet(ResourceDescriptor.getIcon(icon), ResourceDescriptor.getIcon(rolloverIcon),
				ResourceDescriptor.getIcon(pressedIcon), ResourceDescriptor.getIcon(disabledIcon)));
		button.setToolTipText(ResourceBundleHandler.getString(tooltipKey));
		return button;
	}

	public static JButton createAddButton() {
		return setUp(new BasicIconButton(), ResourceDescriptor.Add_Icon, ResourceDescriptor.Add_Selected_Icon,
				ResourceDescriptor.Add_Pressed_Icon, ResourceDescriptor.Add_Disabled_Icon, ResourceBundleHandler.BUTTON_ADD);
	}

	public static JButton createCheckAllButton() {
		return new CheckAllButton();
	}

	public static JButton createClearFilterButton() {
		return setUp(new BasicIconButton(), ResourceDescriptor.FUNNEL_DELETE_ICON,
				ResourceDescriptor.FUNNEL_DELETE_ICON_SELECTED, ResourceDescriptor.FUNNEL_DELETE_ICON_PRESSED,
				ResourceDescriptor.FUNNEL_DELETE_ICON_DISABLED, ResourceBundleHandler.BUTTON_CLEAR_FILTER);
	}

	public static JButton createClearAllButton() {
		// The tooltip key here is a literal string rather than a ResourceBundleHandler constant;
		// it is looked up the same way.
		return setUp(new BasicIconButton(), ResourceDescriptor.CLEAR_ALL, ResourceDescriptor.CLEAR_ALL_SELECTED,
				ResourceDescriptor.CLEAR_ALL_PRESSED, ResourceDescriptor.CLEAR_ALL_DISABLED, "Button_ClearAll");
	}

	public static JButton createEditButton() {
		return setUp(new BasicIconButton(), ResourceDescriptor.EDIT_ICON, ResourceDescriptor.EDIT_ICON_SELECTED,
				ResourceDescriptor.EDIT_ICON_PRESSED, ResourceDescriptor.EDIT_ICON_DISABLED, ResourceBundleHandler.BUTTON_EDIT);
	}

	public static JButton createNewButton() {
		return setUp(new BasicIconButton(), ResourceDescriptor.NEW_ICON, ResourceDescriptor.NEW_ICON_SELECTED,
				ResourceDescriptor.NEW_ICON_PRESSED, ResourceDescriptor.NEW_ICON_DISABLED, ResourceBundleHandler.BUTTON_NEW);
	}

	public static JButton createRunButton() {
		return new RunButton();
	}

	public static JButton createUpButton() {
		return setUp(new BasicIconButton(), ResourceDescriptor.UP_ICON, ResourceDescriptor.UP_ICON_SELECTED,
				ResourceDescriptor.UP_ICON_PRESSED, ResourceDescriptor.UP_ICON_DISABLED, ResourceBundleHandler.BUTTON_UP);
	}
}
