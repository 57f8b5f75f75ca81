/*
 * Copies a chosen set of an Action's properties onto an AbstractButton and copies them again on
 * each property change of that action, once the owning button registers this object as a listener.
 * The set starts as a default of mnemonic, name, short description, small icon, action command,
 * visible and enabled, made on first use, and can be replaced, grown or shrunk; each change
 * re-applies the set to the button's current action. The tooltip can come from a property other
 * than the short description, and a configured "buttonSet" value supplies four icons that win over
 * the small icon.
 */
package ru.g4.io3.ui.swing.components.basic;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;

import ru.g4.io3.ui.swing.resources.ButtonIconSet;

/**
 * Класс для настройки свойств кнопок. Данная кнопка будет настраиваться по действию.
 * Нужно для расшаренности в коде этой функции через композицию и тд.
 * Copies chosen action properties onto a button and keeps them in sync through property change
 * events.
 *
 */
public class BasicButtonActionConfigurator 
	implements PropertyChangeListener, Serializable {

	/**
	 * The action is always read from this button at call time, never kept here.
	 */
	private AbstractButton button;
	
	/**Как называется свойство действия, отвечающее за информацию в подсказке*/
	private String actionPropertyForTooltip = Action.SHORT_DESCRIPTION;
	
	/**
	 * Null until first used, then filled with the defaults.
	 */
	private Set configuredProperties;
	
	public BasicButtonActionConfigurator(AbstractButton button) {
		super();
		this.button = button;
		if (button.getAction() != null) {
			configurePropertiesFromAction(button.getAction());
		}
	}

	public String getActionPropertyForTooltip() {
		return actionPropertyForTooltip;
	}
	
	public void setActionPropertyForTooltip(String actionPropertyForTooltip) {
		this.actionPropertyForTooltip = actionPropertyForTooltip;
		configurePropertiesFromAction(button.getAction());
	}
	
	/**
	 * Replaces the whole set, so defaults not listed here are dropped.
	 */
	protected void setConfiguredProperties(String ... properties) {
		configuredProperties = new HashSet();
		for (int i = 0; i < properties.length; i++) {
			configuredProperties.add(properties[i]);
		}
		if (button.getAction() != null) {
			configurePropertiesFromAction(button.getAction());
		}
	}
	
	/**
	 * Adding NAME also sets the hideActionText client property to FALSE, which the Name branch
	 * reads, so the action's text shows again.
	 */
	public void addConfiguredProperties(String ... properties) {
		if (configuredProperties == null) {
			createDefaultConfiguredProperties();
		}
		for (int i = 0; i < properties.length; i++) {
			configuredProperties.add(properties[i]);
			if (properties[i].equals(Action.NAME)) {
				button.putClientProperty(
						"hideActionText",
						Boolean.FALSE);
			}
		}
		if (button.getAction() != null) {
			configurePropertiesFromAction(button.getAction());
		}
	}
	
	/**
	 * Removing NAME sets hideActionText to TRUE so the action's text stays hidden.
	 */
	public void removeConfiguredProperties(String ... properties) {
		if (configuredProperties == null) {
			createDefaultConfiguredProperties();
		}
		for (int i = 0; i < properties.length; i++) {
			configuredProperties.remove(properties[i]);
			if (properties[i].equals(Action.NAME)) {
				button.putClientProperty(
						"hideActionText",
						Boolean.TRUE);
			}
		}
		if (button.getAction() != null) {
			configurePropertiesFromAction(button.getAction());
		}
	}

	/** Настраивает кнопку***/
	public void configurePropertiesFromAction(final Action action) {
		// A button without an action is left as it is.
		if (action == null) {
			return;
		}
		if (configuredProperties == null) {
			createDefaultConfiguredProperties();
		}
		for (Iterator it = configuredProperties.iterator(); it.hasNext();) {
			String property = (String)it.next();
			if (property == null) {
				continue;
			}
			// These literals are the values of the Action key constants, e.g. "Name" is
			// Action.NAME and "SwingSelectedKey" is Action.SELECTED_KEY.
			if ("MnemonicKey".equals(property)) { 
                        Integer n = (Integer)action.getValue(property);
                        // A missing mnemonic sets 0, clearing any earlier one.
                        button.setMnemonic(n == null ? 0 : n.intValue());

        } else if ("Name".equals(property)) { 
				Boolean hide = (Boolean)button.getClientProperty(
                                  "hideActionText");
                        // The text is null when hideActionText is TRUE, otherwise the action's
                        // name.
                        button.setText((hide == Boolean.TRUE) ? null : 
                                   (String)action.getValue(Action.NAME));

        } else if ("ShortDescription".equals(property) 
			&& Action.SHORT_DESCRIPTION.equals(actionPropertyForTooltip)) {
                        button.setToolTipText((String)action.getValue(property));

			} else if ("SmallIcon".equals(property)) {
				//если одновременно заданы buttonSet и SmallIcon, то имеет приоритет buttonSet
				if (!configuredProperties.contains("buttonSet") ||
					(configuredProperties.contains("buttonSet") && action.getValue("buttonSet") == null)	
					) {
					button.setIcon((Icon)action.getValue(property));
				}
        } else if ("ActionCommandKey".equals(property)) { 
                        button.setActionCommand((String)action.getValue(property));
        } else if ("enabled".equals(property)) {
                        button.setEnabled(action == null ? true : action.isEnabled());
        } else if ("visible".equals(property)) {
                        // Visible and selected are left unchanged when the action has no value for
                        // them.
                        Boolean value = (Boolean)action.getValue(property);
                        if (value != null) {
                            button.setVisible(value.booleanValue());
                        }

        } else if ("SwingSelectedKey".equals(property)) {
                        Boolean value = (Boolean)action.getValue(property);
                        if (value != null) {
                            button.setSelected(value.booleanValue());
                        }

		}else if ("buttonSet".equals(property)) {
			ButtonIconSet iconSet = (ButtonIconSet)action.getValue("buttonSet");
			if (iconSet != null) {
						button.setIcon(iconSet.getIcon());
						button.setRolloverIcon(iconSet.getRolloverIcon());
						button.setPressedIcon(iconSet.getPressedIcon());
						button.setDisabledIcon(iconSet.getDisabledIcon());
						
			}
		}
			
			// Another tooltip source is copied inside the loop, so it runs once per configured
			// property with the same result, and not at all when the set is empty.
			if (actionPropertyForTooltip != null 
				&& actionPropertyForTooltip != Action.SHORT_DESCRIPTION) {
				button.setToolTipText(
						(String)action.getValue(actionPropertyForTooltip));
			}
		}
	}
	
	/**
	 * "buttonSet" and "SwingSelectedKey" are not defaults, so they apply only after being added or
	 * set.
	 */
	private void createDefaultConfiguredProperties() {
		configuredProperties = new HashSet();
		configuredProperties.add(Action.MNEMONIC_KEY);
		configuredProperties.add(Action.NAME);
		configuredProperties.add(Action.SHORT_DESCRIPTION);
		configuredProperties.add(Action.SMALL_ICON);
		configuredProperties.add(Action.ACTION_COMMAND_KEY);
		configuredProperties.add("visible");
		configuredProperties.add("enabled");
	}
	
	/**
	 * Any change re-applies the whole set, not only the changed property.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		configurePropertiesFromAction(button.getAction());
	}

}
