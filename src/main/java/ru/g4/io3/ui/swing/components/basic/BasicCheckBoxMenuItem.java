/*
 * A check box menu item with the default font that keeps chosen action properties in sync through
 * a BasicButtonActionConfigurator. Every constructor runs init, which makes the configurator,
 * takes the tooltip from the action's name and sets up the property set without "buttonSet";
 * setAction moves the configurator from the old action to the new one, and the remaining methods
 * pass calls to it.
 */
package ru.g4.io3.ui.swing.components.basic;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

import ru.g4.io3.ui.swing.optional.Fonts;

/**Базовый класс для элементов определенного типа*/
public class BasicCheckBoxMenuItem
	extends JCheckBoxMenuItem
	implements IConfigurableButton {

private static final long serialVersionUID = 1390900960217379429L;

private BasicButtonActionConfigurator actionConfigurator;

	
	public BasicCheckBoxMenuItem() {
		super();
		init();
	}

	public BasicCheckBoxMenuItem(String text) {
		super(text);
		init();
	}

	public BasicCheckBoxMenuItem(Action action) {
		// init must run before setAction, since setAction registers the configurator that init
		// creates.
		init();
		setAction(action);
	}
	
	private void init() {
		setFont(Fonts.F_DEFAULT);
		actionConfigurator = 
			new BasicButtonActionConfigurator(this);
		actionConfigurator.setActionPropertyForTooltip(Action.NAME);
		// This call also makes the default set now; "buttonSet" is not among the defaults.
		actionConfigurator.removeConfiguredProperties("buttonSet");//для работы с чекбоксом buttonSet не нужно использовать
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

}
