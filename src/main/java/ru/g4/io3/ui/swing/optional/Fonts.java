/*
 * Shared fonts built once from a base size read from a system property, default 11. Header text is
 * 4 points larger and the message field 1 smaller; for example, a size of 13 gives a 17-point
 * header and a 12-point message field.
 */
package ru.g4.io3.ui.swing.optional;

import java.awt.Font;

public class Fonts {
	
	/**
	 * A non-numeric property value makes parseInt throw during class initialisation, so the first
	 * use of Fonts fails.
	 */
	private static final int DEFAULT_FONT_SIZE = Integer.parseInt(System.getProperty("ru.g4.io3.ui.swing.defaults.font_size", "11"));
	
	public static Font F_DEFAULT = new Font("Tahoma", Font.PLAIN, DEFAULT_FONT_SIZE);
	public static Font F_LABEL_PARAMETER_NAME = new Font("Tahoma", Font.PLAIN, DEFAULT_FONT_SIZE);
	public static Font F_LABEL_PARAMETER_VALUE = new Font("Courier New", Font.PLAIN, DEFAULT_FONT_SIZE);
	public static Font F_LABEL_HEADER = new Font("Tahoma", Font.BOLD, DEFAULT_FONT_SIZE + 4);
	public static Font F_MESSAGE_TEXT_FIELD = new Font("Tahoma", Font.PLAIN, DEFAULT_FONT_SIZE - 1);
}
