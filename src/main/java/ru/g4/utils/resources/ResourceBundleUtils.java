package ru.g4.utils.resources;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Хранит текущую локаль и выдаёт по ней наборы ресурсов и их элементы.
 * Отсутствующий набор или ключ даёт MissingResourceException.
 */
public class ResourceBundleUtils {

	/**
	 * Shared by all callers. Only bundles obtained after a change use the new locale.
	 */
	private static Locale locale = Locale.getDefault();

	public static void setLocale(Locale newLocale) {
		locale = newLocale;
	}

	public static void setDefaultLocale() {
		// Reads the JVM default at call time, so a changed default is picked up.
		locale = Locale.getDefault();
	}

	public static ResourceBundle getResourceBundle(String bundleName) {
		return ResourceBundle.getBundle(bundleName, locale);
	}

	public static String getString(String key, ResourceBundle resourceBundle) {
		return resourceBundle.getString(key);
	}

	public static Object getObject(String key, ResourceBundle resourceBundle) {
		return resourceBundle.getObject(key);
	}

	public static String[] getStringArray(String key, ResourceBundle resourceBundle) {
		// Throws ClassCastException when the value under the key is not a String[].
		return resourceBundle.getStringArray(key);
	}
}
