package ru.g4.io3.ui.swing.components.basic;

import javax.swing.Action;
import javax.swing.JMenuItem;

import ru.g4.io3.ui.swing.optional.Fonts;

/**
 * Расширение класса {@link JMenuItem}, свойства которого настраиваются через
 * переданный Action.
 * 
 */
public class BasicMenuItem extends JMenuItem implements IConfigurableButton {

    private static final long serialVersionUID = -6253857356018749045L;

    private BasicButtonActionConfigurator actionConfigurator;

    /**
     * Создает пункт меню полностью сконфигурированный.
     * 
     * @see JMenuItem#JMenuItem()
     */
    public BasicMenuItem() {
        // init must run in every constructor; otherwise actionConfigurator stays null and the
        // overrides below throw NullPointerException.
        super();
        init();
    }

    /**
     * Создает пункт меню полностью сконфигурированный. Задает имя пункта меню.
     * 
     * @param text
     *            имя пункта меню.
     * @see JMenuItem#JMenuItem(String)
     */
    public BasicMenuItem(String text) {
        super(text);
        init();
    }

    /**
     * Создает пункт меню полностью сконфигурированный. Задает значения
     * параметров пункта меню в соответствии с значениями из action.
     * 
     * @param action
     *            Action, задающий значения параметров пункту меню.
     * @see JMenuItem#JMenuItem(Action)
     */
    public BasicMenuItem(Action action) {
        // init is called before setAction, because configurePropertiesFromAction uses
        // actionConfigurator.
        init();
        setAction(action);
    }

    //
    // настройка компонента
    //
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
            // Keeps the item updated when the Action's properties change.
            action.addPropertyChangeListener(actionConfigurator);
        }
    }

    // реализация IConfigurableButton

    @Override
    public void addConfiguredProperties(String... properties) {
        actionConfigurator.addConfiguredProperties(properties);
    }

    @Override
    public void removeConfiguredProperties(String... properties) {
        actionConfigurator.removeConfiguredProperties(properties);
    }

    @Override
    protected void configurePropertiesFromAction(Action action) {
        // Delegates so that only the properties the configurator tracks are copied from the
        // Action.
        actionConfigurator.configurePropertiesFromAction(action);
    }

}
