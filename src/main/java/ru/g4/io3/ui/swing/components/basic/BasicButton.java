package ru.g4.io3.ui.swing.components.basic;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

import ru.g4.io3.ui.swing.optional.Fonts;

/** Кнопка для наследования от нее 
 */
public abstract class BasicButton
	extends JButton
	implements IConfigurableButton {

	
	protected BasicButtonActionConfigurator actionConfigurator;
	
	/**
	 * Constructors do not call init, so a subclass must call init itself before using the
	 * configured-property methods or setAction with a non-null action.
	 */
	protected BasicButton() {
		super();
	}

	protected BasicButton(Icon icon) {
		super(icon);
	}

	protected BasicButton(String text) {
		super(text);
	}

	/**
	 * The configurator is made before the action is set, so it listens to the action; init then
	 * keeps it.
	 */
	protected BasicButton(Action action) {
		actionConfigurator = new BasicButtonActionConfigurator(this);
		setAction(action);
	}

	protected BasicButton(String text, Icon icon) {
		super(text, icon);
	}

	protected void init() {
		if (actionConfigurator == null) {
			actionConfigurator = new BasicButtonActionConfigurator(this);
		}
		setFont(Fonts.F_DEFAULT);
	}
	
	public void setAction(Action action) {
		// The configurator leaves the Action it was listening to, so it is registered once.
		if (getAction() != null) {
			getAction().removePropertyChangeListener(actionConfigurator);
		}
		super.setAction(action);
		if (action != null) {
			action.addPropertyChangeListener(actionConfigurator);
		}
	}

	public void addConfiguredProperties(String ... properties) {
		actionConfigurator.addConfiguredProperties(properties);
	}
	
	public void removeConfiguredProperties(String ... properties) {
		actionConfigurator.removeConfiguredProperties(properties);
	}

	protected void configurePropertiesFromAction(final Action action) {
		actionConfigurator.configurePropertiesFromAction(action);
	}
	
	public void setActionPropertyForTooltip(String actionPropertyForTooltip) {
		actionConfigurator.setActionPropertyForTooltip(actionPropertyForTooltip);
	}
	
	public String getActionPropertyForTooltip() {
		return actionConfigurator.getActionPropertyForTooltip();
	}
}
