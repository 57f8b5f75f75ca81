/*
 * Radio menu item with the default font whose Action-driven properties are handled by a
 * BasicButtonActionConfigurator. init creates that configurator in every constructor. setAction,
 * the configured-property methods and configurePropertiesFromAction all delegate to it, with
 * Action.NAME as the tooltip key and the buttonSet property excluded.
 */
package ru.g4.io3.ui.swing.components.basic;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * {@link JRadioButtonMenuItem}, свойства которого настраиваются через Action.
 */
public class BasicRadioButtonMenuItem extends JRadioButtonMenuItem implements IConfigurableButton {

    private static final long serialVersionUID = 1853048986008477633L;

    private BasicButtonActionConfigurator actionConfigurator;

    /**
     * @see JRadioButtonMenuItem#JRadioButtonMenuItem()
     */
    public BasicRadioButtonMenuItem() {
        init();
    }

    public BasicRadioButtonMenuItem(String text) {
        super(text);
        init();
    }

    public BasicRadioButtonMenuItem(String text, Icon icon) {
        super(text, icon);
        init();
    }

    public BasicRadioButtonMenuItem(Action action) {
        // init runs before setAction because super.setAction calls configurePropertiesFromAction,
        // which needs the configurator.
        init();
        setAction(action);
    }

    private void init() {
        setFont(Fonts.F_DEFAULT);
        // настройка action
        actionConfigurator = new BasicButtonActionConfigurator(this);
        actionConfigurator.setActionPropertyForTooltip(Action.NAME);
        // исключение набора иконок из свойств, конфигурируемых через action
        actionConfigurator.removeConfiguredProperties("buttonSet");
    }

    @Override
    public void setAction(Action action) {
        // The configurator leaves the Action it was listening to, so it is registered once.
        if (getAction() != null) {
            getAction().removePropertyChangeListener(actionConfigurator);
        }
        super.setAction(action);
        if (action != null) {
            // Registering the configurator keeps the item in step when the Action's properties
            // change after assignment.
            action.addPropertyChangeListener(actionConfigurator);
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
    protected void configurePropertiesFromAction(Action a) {
        // Overrides AbstractButton's own copying of Action properties entirely, handing the Action
        // to the configurator.
        actionConfigurator.configurePropertiesFromAction(a);
    }

}
