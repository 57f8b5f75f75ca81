/*
 * Shared UI constants: the panel background colour, date-format patterns and default window
 * insets.
 */
package ru.g4.io3.ui.swing;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.UIManager;

public class Constants {

	/**
	 * Rebuilt from the RGB value as an opaque Color, read from UIManager once when the class
	 * loads.
	 */
	public static final Color UI_MANAGER_PANEL_BACKGROUND = new Color(
			UIManager.getColor("Panel.background").getRGB()); //$NON-NLS-1$	
	
	public final static String DEFAULT_DATE_FORMAT = "yyyy.MM.dd HH:mm:ss.SSS Z"; //$NON-NLS-1$
	public final static String WITHOUT_ZONE_DATE_FORMAT = "yyyy.MM.dd HH:mm:ss.SSS"; //$NON-NLS-1$
	public final static String SECONDS_DATE_FORMAT = "yyyy.MM.dd HH:mm:ss"; //$NON-NLS-1$
	
	/**
	 * Стандартные отступы окна от краев рабочего стола.
	 */
	public final static Insets DEFAULT_WINDOW_INSETS = new Insets(25, 4, 4, 4); 
}
