package ru.g4.io3.ui.swing;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIManager;

/**
 * Набор констант цветов интерфейса.
 * 
 */
public class AtConstants {
	
	/**
	 * Фон таблицы - для выделенных ячеек.
	 */
	public static final Color SELECTION_BACKGROUND = UIManager.getColor("Table.selectionBackground"); //$NON-NLS-1$
	/**
	 * Текст таблицы - для выделенных ячеек.
	 */
	public static final Color SELECTION_FOREGROUND = UIManager.getColor("Table.selectionForeground"); //$NON-NLS-1$
	/**
	 * Цвет сетки таблицы. 
	 */
	public static final Color GRID_COLOR = UIManager.getColor("Table.gridColor"); //$NON-NLS-1$
	/**
	 * Фон обычной таблицы - для невыделенных ячеек.
	 */
	public static final Color DEFAULT_BACKGROUND = UIManager.getColor("Table.background"); //$NON-NLS-1$
	/**
	 * Текст обычной таблицы - для невыделенных ячеек.
	 */
	public static final Color DEFAULT_FOREGROUND = UIManager.getColor("Table.foreground"); //$NON-NLS-1$
	
	/**
	 * Цвет заливки фона кнопки при наведении мыши.
	 */
	public static final Color BUTTON_FOCUS_BG = new Color(
			SystemColor.controlShadow.getRed(),
			SystemColor.controlShadow.getGreen(),
			SystemColor.controlShadow.getBlue(),
			150);	
	/**
	 * Цвет заливки фона кнопки при нажатии.
	 */
	public static final Color BUTTON_PRESS_BG = BUTTON_FOCUS_BG.darker();
	
	/**
	 * Цвет бордера кнопки при наведении мыши.
	 */
	public static final Color BUTTON_FOCUS_BORDER = SystemColor.blue.darker()
			.darker();
}
