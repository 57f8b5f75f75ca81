/*
 * Toggle button that shows only an icon, sized to that icon, with a borderless panel-coloured
 * look, whose properties can also come from a Swing Action. Every constructor ends in initButton,
 * which builds the BasicButtonActionConfigurator. The configured-property methods, the listener
 * added by setAction and configurePropertiesFromAction all delegate to that configurator. Each
 * setIcon call and each look-and-feel update resets the preferred size to the icon's width and
 * height.
 */
package ru.g4.io3.ui.swing.components.basic;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import ru.g4.io3.ui.swing.Constants;
import ru.g4.io3.ui.swing.optional.Fonts;
import ru.g4.io3.ui.swing.resources.ButtonIconSet;

public class BasicIconToggleButton extends JToggleButton implements IConfigurableButton {
	private static final long serialVersionUID = -6232767294463285033L;
	private BasicButtonActionConfigurator actionConfigurator;

	public BasicIconToggleButton() {
		super();
		initButton(null);
	}

	public BasicIconToggleButton(Icon icon, String tip) {
		super(icon);
		initButton(tip);
	}

	public BasicIconToggleButton(Icon icon, Icon rolloverIcon, Icon pressedIcon, Icon disabledIcon, String tip) {
		super(icon);
		setRolloverIcon(rolloverIcon);
		setPressedIcon(pressedIcon);
		setDisabledIcon(disabledIcon);
		initButton(tip);
	}

	public BasicIconToggleButton(Action a) {
		// this() builds the configurator before setAction runs, since super.setAction triggers
		// configurePropertiesFromAction, which delegates to it.
		this();
		setAction(a);
	}

	@Override
	public void setIcon(Icon defaultIcon) {
		super.setIcon(defaultIcon);
		if (defaultIcon != null) {
			setPreferredSize(new Dimension(defaultIcon.getIconWidth(), defaultIcon.getIconHeight()));
		}
	}

	@Override
	public void addConfiguredProperties(String... propertiesKeys) {
		actionConfigurator.addConfiguredProperties(propertiesKeys);
	}

	@Override
	public void removeConfiguredProperties(String... propertiesKeys) {
		actionConfigurator.removeConfiguredProperties(propertiesKeys);
	}

	@Override
	public void setAction(Action a) {
		// The configurator leaves the Action it was listening to, so it is registered once.
		if (getAction() != null) {
			getAction().removePropertyChangeListener(actionConfigurator);
		}
		super.setAction(a);
		if (a != null) {
			a.addPropertyChangeListener(actionConfigurator);
		}
	}

	public void setIconSet(ButtonIconSet iconSet) {
		// A null set leaves all four icons unchanged.
		if (iconSet != null) {
			setIcon(iconSet.getIcon());
			setRolloverIcon(iconSet.getRolloverIcon());
			setPressedIcon(iconSet.getPressedIcon());
			setDisabledIcon(iconSet.getDisabledIcon());
		}
	}

	/**
	 * Общая настройка кнопки для всех конструкторов.
	 * 
	 * @param tooltipText
	 *            - текст всплывающей подсказки
	 */
	private void initButton(String tooltipText) {
		setFont(Fonts.F_DEFAULT);
		// Created first: addConfiguredProperties and removeConfiguredProperties below, like
		// setAction later, dereference this field.
		actionConfigurator = new BasicButtonActionConfigurator(this);
		actionConfigurator.setActionPropertyForTooltip(Action.NAME);
		actionConfigurator.addConfiguredProperties(Action.SELECTED_KEY);
		setBackground(Constants.UI_MANAGER_PANEL_BACKGROUND);
		// Swing's hideActionText client property keeps the Action's name from showing as button
		// text.
		putClientProperty("hideActionText", Boolean.TRUE);
		// An icon passed to a constructor was already set by super(icon); for the no-argument
		// constructor it is null and the size is left alone.
		Icon icon = getIcon();
		if (icon != null) {
			setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
		}
		setBorder(new EmptyBorder(0, 0, 0, 0));
		setToolTipText(tooltipText);
		actionConfigurator.setActionPropertyForTooltip(Action.NAME);
		setBackground(Constants.UI_MANAGER_PANEL_BACKGROUND);
		removeConfiguredProperties(Action.NAME);
		addConfiguredProperties("buttonSet");
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// Copying the RGB into a plain Color keeps the look-and-feel from replacing it on the next
		// update, as Swing only swaps colours that are null or UIResource.
		setBackground(new Color(UIManager.getColor("Panel.background").getRGB()));
		if (getIcon() != null) {
			setPreferredSize(new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight()));
		}
	}

	public void setActionPropertyForTooltip(String actionPropertyForTooltip) {
		actionConfigurator.setActionPropertyForTooltip(actionPropertyForTooltip);
	}

	public String getActionPropertyForTooltip() {
		return (actionConfigurator.getActionPropertyForTooltip());
	}

	@Override
	protected void configurePropertiesFromAction(Action a) {
		actionConfigurator.configurePropertiesFromAction(a);
	}

}
