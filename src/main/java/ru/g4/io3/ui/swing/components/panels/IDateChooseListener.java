package ru.g4.io3.ui.swing.components.panels;

import java.util.Date;

/**
 * Слушатель выбора даты пользователем.
 */
public interface IDateChooseListener {

	/**
	 * @param source компонент, в котором выбрана дата
	 * @param newDate выбранная дата
	 */
	void dateChoosed(Object source, Date newDate);
}
