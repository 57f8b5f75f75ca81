package ru.g4.io3.ui.swing.components.basic;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import ru.g4.io3.ui.swing.Constants;
import ru.g4.io3.ui.swing.resources.ButtonIconSet;

/**
 * Расширение <i>JButton</i> с целью упрощения наложения простых иконок на
 * кнопки без текстовых пояснений.
 * 
 */
public class BasicIconButton extends BasicButton {

    private static final long serialVersionUID = 5928056261956786285L;

    /**
     * конструктор без параметров
     */
    public BasicIconButton() {
        // The icon is still null here, so init sets no preferred size; it is only sized once
        // setIcon is called.
        init();
    }

    /**
     * конструктор из <i>Action</i> с возможностью прописать аналоги для свойств
     * с помощью метода <i>addConfiguredProperties</i>
     * 
     * @param a
     *            источник данных
     * @see #init()
     */
    public BasicIconButton(Action a) {
        // init must run before setAction, so the tooltip source and configured properties are in
        // place when the Action's values are applied.
        init();
        setAction(a);
    }

    /**
     * Конструктор, создающий кнопку с указанной картинкой.
     * 
     * @param icon
     *            картинка
     * @param tooltip
     *            текст подсказки, которая вызывается при наведении курсора
     *            мыши. Это св-во можно использовать для просмотра описания
     *            кнопки при затемненном состояния.
     */
    public BasicIconButton(Icon icon, String tooltip) {
        // The icon is passed to the superclass so init below already sees it and sizes the button
        // to it.
        super(icon);
        init();
        setToolTipText(tooltip);
    }

    /**
     * создаёт кнопку с указанными иконками
     * 
     * @param icon
     *            обычное состояние
     * @param rolloverIcon
     *            наведен курсор
     * @param pressedIcon
     *            нажата
     * @param disabledIcon
     *            недоступна
     * @param tooltip
     *            текст во всплывающей подсказке в случае, если setToolTipText
     *            не перегружен
     */
    public BasicIconButton(Icon icon, Icon rolloverIcon, Icon pressedIcon, Icon disabledIcon, String tooltip) {
        // Delegating first means init has run before the extra state icons are set.
        this(icon, tooltip);
        setRolloverIcon(rolloverIcon);
        setPressedIcon(pressedIcon);
        setDisabledIcon(disabledIcon);
    }

    /**
     * Устанавливает соответствующие иконки из набора.
     * 
     * @param iconSet
     *            набор иконок кнопки.
     */
    public void setIconSet(ButtonIconSet iconSet) {
        // iconSet must not be null; unlike the toggle button, there is no check here.
        setIcon(iconSet.getIcon());
        setRolloverIcon(iconSet.getRolloverIcon());
        setPressedIcon(iconSet.getPressedIcon());
        setDisabledIcon(iconSet.getDisabledIcon());
    }

    @Override
    public void setIcon(Icon defaultIcon) {
        super.setIcon(defaultIcon);
        if (defaultIcon != null) {
            // Preferred size follows the icon exactly, since the border added in init has zero
            // insets. A null icon keeps the previous size.
            setPreferredSize(new Dimension(defaultIcon.getIconWidth(), defaultIcon.getIconHeight()));
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // A new Color is built from the RGB value so the background is a plain colour, not the
        // look-and-feel's resource colour, which a later UI switch could replace.
        setBackground(new Color(UIManager.getColor("Panel.background").getRGB()));
        if (getIcon() != null) {
            // The size is applied again because super.updateUI can reset the button's metrics.
            setPreferredSize(new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight()));
        }
    }

    public void setDefaultBackground(boolean defaultBackground) {
        if (defaultBackground) {
            // A null background makes the button inherit the background of its parent.
            setBackground(null);
        }
        else {
            setBackground(Constants.UI_MANAGER_PANEL_BACKGROUND);
        }
    }

    /**
     * Общие дополнительные действия при создании из любого из конструкторов -
     * прописывает рамку и цвет фона, берёт текст подсказки из Action.NAME и
     * настраивает перечень свойств, конфигурируемых через Action
     */
    @Override
    protected void init() {
        super.init();
        // With the NAME property removed below, the Action's name is shown as the tooltip instead
        // of as button text.
        actionConfigurator.setActionPropertyForTooltip(Action.NAME);
        setBackground(Constants.UI_MANAGER_PANEL_BACKGROUND);
        Icon icon = getIcon();
        if (icon != null) {
            setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
        }
        setBorder(new EmptyBorder(0, 0, 0, 0));
        // Stops NAME and SMALL_ICON from being copied from the Action, so text stays hidden and
        // icons come only from this class.
        removeConfiguredProperties(Action.NAME, Action.SMALL_ICON);
        addConfiguredProperties("buttonSet");
    }

}
