package ru.g4.io3.ui;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

import ru.g4.io3.ui.swing.resources.ButtonIconSet;

/**
 * Базовое действие.
 * 
 */
@SuppressWarnings("serial")
public abstract class BasicAction extends AbstractAction {

	/**
	 * Константа, определяющая ключ для получения параметра "Видимость".
	 */
	public static final String VISIBLE_KEY = "visible"; //$NON-NLS-1$

	/**
	 * Константа, определяющая ключ для получения 
	 * набора иконок для кнопки на ПИ.
	 */
	public static final String BUTTON_ICON_SET = "buttonSet"; //$NON-NLS-1$

	/**
	 * Конструктор по умолчанию.
	 */
	protected BasicAction() {
		super();
	}

	/**
	 * Конструктор, использующий текст кнопки.
	 * 
	 * @param name Имя действия.
	 */
	protected BasicAction(String name) {
		super(name);
	}

	/**
	 * Конструктор, использующий текст
	 * кнопки и текст всплывающей подсказки.
	 * 
	 * @param name Имя действия.
	 * @param toolTipText Текст всплывающей подсказки.
	 */
	protected BasicAction(String name, String toolTipText) {
		super(name);
		// Passing null stores null under SHORT_DESCRIPTION, so a button built from this action
		// shows no tooltip.
		setToolTipText(toolTipText);
	}

	/**
	 * Конструктор, использующий текст
	 * кнопки и иконку.
	 * 
	 * @param name Имя действия.
	 * @param icon Иконка, которая будет висеть на кнопке.
	 */
	protected BasicAction(String name, Icon icon) {
		super(name, icon);
	}

	/**
	 * Установить название действия.
	 * 
	 * @param name Название действия.
	 */
	public void setActionName(String name) {
		putValue(AbstractAction.NAME, name);
	}

	/**
	 * Получить название действия.
	 * 
	 * @return Название действия.
	 */
	public String getActionName() {
		// The cast fails with ClassCastException if something other than a String was stored under
		// NAME through putValue.
		return (String) getValue(AbstractAction.NAME);
	}

	/**
	 * Установить текст всплывающей подсказки.
	 * 
	 * @param toolTipText Текст всплывающей подсказки.
	 */
	public void setToolTipText(String toolTipText) {
		putValue(AbstractAction.SHORT_DESCRIPTION, toolTipText);
	}

	/**
	 * Получить всплывающую подсказку действия.
	 * 
	 * @return Всплывающая подсказка действия.
	 */
	public String getToolTipText() {
		return (String) getValue(AbstractAction.SHORT_DESCRIPTION);
	}

	/**
	 * Получить набор иконок.
	 * 
	 * @return Набор иконок.
	 */
	public ButtonIconSet getButtonIconSet() {
		// Returns null until setButtonIconSet has been called; the value lives only in the
		// action's key-value table.
		return (ButtonIconSet) getValue(BUTTON_ICON_SET);
	}

	/**
	 * Установить набор иконок для кнопки.
	 * 
	 * @param buttonIconSet Набор иконок.
	 */
	public void setButtonIconSet(ButtonIconSet buttonIconSet) {
		// putValue fires a PropertyChangeEvent named BUTTON_ICON_SET, so listening components can
		// react to the new set.
		putValue(BUTTON_ICON_SET, buttonIconSet);
	}

	/**
	 * Получить иконку действия.
	 * 
	 * @return Иконка действия.
	 */
	public Icon getSmallIcon() {
		return (Icon) getValue(AbstractAction.SMALL_ICON);
	}

	/**
	 * Установить иконку.
	 * 
	 * @param icon Иконка действия.
	 */
	public void setSmallIcon(Icon icon) {
		putValue(AbstractAction.SMALL_ICON, icon);
	}

	/**
	 * Получить аксилелератор для этого действия.
	 * 
	 * @return Аксилелератор.
	 */
	public KeyStroke getAccelerator() {
		return (KeyStroke) getValue(AbstractAction.ACCELERATOR_KEY);
	}

	/**
	 * Установить ускоряющую последовательность клавиш для этого действия. Если
	 * это действие находится в каком-то меню, то нажатие на соответствующие
	 * клавиши вызывает выполнение действия.
	 * 
	 * @param keyStroke Ускоряющая последовательность клавиш.
	 */
	public void setAccelerator(KeyStroke keyStroke) {
		putValue(AbstractAction.ACCELERATOR_KEY, keyStroke);
	}
	
	/**
	 * Выставить параметр "Видимость".
	 * 
	 * @param visible Значение параметра "Видимость".
	 */
	public void setVisible(Boolean visible) {
		// Boxed Boolean: null means "not set", which is different from false.
		putValue(VISIBLE_KEY, visible);
	}
	
	/**
	 * Получить параметр "Видимость".
	 * 
	 * @return Значение параметра "Видимость".
	 */
	public Boolean getVisible() {
		// Returns null if setVisible was never called, so callers that unbox this value must
		// handle null.
		return (Boolean) getValue(VISIBLE_KEY);
	}
}
