package ru.g4.io3.ui.resources;

import java.util.Locale;
import java.util.ResourceBundle;

import ru.g4.utils.resources.ResourceBundleUtils;

public class ResourceBundleHandler {
	public static final String BUTTON_OK = "Button_Ok"; //$NON-NLS-1$
	public static final String BUTTON_CANCEL = "Button_Cancel"; //$NON-NLS-1$
	
	/**
	 * These keys must match entries in the bundle at DEFAULT_BUNDLE_NAME, or the lookup for them
	 * fails.
	 */
	public static final String BUTTON_CLOSE = "Button_Close"; //$NON-NLS-1$	
	public static final String BUTTON_NEW = "Button_New"; //$NON-NLS-1$
	public static final String BUTTON_OPEN = "Button_Open"; //$NON-NLS-1$
	public static final String BUTTON_SAVE = "Button_Save"; //$NON-NLS-1$
	public static final String BUTTON_ADD = "Button_Add"; //$NON-NLS-1$
	public static final String BUTTON_COPY = "Button_Copy"; //$NON-NLS-1$
	public static final String BUTTON_PASTE = "Button_Paste"; //$NON-NLS-1$	
	public static final String BUTTON_EDIT = "Button_Edit"; //$NON-NLS-1$
	public static final String BUTTON_DELETE = "Button_Delete"; //$NON-NLS-1$
	public static final String BUTTON_DOWN = "Button_Down"; //$NON-NLS-1$
	public static final String BUTTON_UP = "Button_Up"; //$NON-NLS-1$
	public static final String BUTTON_COLLAPSE = "Button_Collapse"; //$NON-NLS-1$
	public static final String BUTTON_EXPAND = "Button_Expand"; //$NON-NLS-1$
	public static final String BUTTON_REFRESH = "Button_Refresh"; //$NON-NLS-1$
	public static final String BUTTON_RESET = "Button_Reset"; //$NON-NLS-1$
	public static final String BUTTON_RUN = "Button_Run"; //$NON-NLS-1$
	public static final String BUTTON_STOP = "Button_Stop"; //$NON-NLS-1$
	public static final String BUTTON_FILTER = "Button_Filter"; //$NON-NLS-1$
	public static final String BUTTON_CLEAR_FILTER = "Button_Clear_Filter"; //$NON-NLS-1$
	public static final String BUTTON_SEARCH = "Button_Search"; //$NON-NLS-1$	
	public static final String BUTTON_CONNECT = "Button_Connect"; //$NON-NLS-1$
	
	public static final String MESSAGE_ERROR = "Message_Error"; //$NON-NLS-1$	
	public static final String MESSAGE_ERROR_CONNECTION = "Message_ErrorConnection"; //$NON-NLS-1$
	
	public static final String BUTTON_YES = "Button_Yes"; //$NON-NLS-1$
	public static final String BUTTON_NO = "Button_No"; //$NON-NLS-1$	
	public static final String MESSAGE = "Message"; //$NON-NLS-1$
	public static final String USER_NAME = "UserName"; //$NON-NLS-1$
	public static final String PASSWORD = "Password"; //$NON-NLS-1$
	public static final String BUTTON_DETAIL = "Button_Detail"; //$NON-NLS-1$
	public static final String BUTTON_HIDE = "Button_Hide"; //$NON-NLS-1$
	
	/**
	 * The key text itself is spelled "Exsits", and the resource file must use that exact spelling.
	 */
	public static final String FILE_ALREADY_EXISTS = "FileSaving_FileAlreadyExsits"; //$NON-NLS-1$
	public static final String FILE_SAVING_TITLE = "FileSaving_Title"; //$NON-NLS-1$
	
	private static final String DEFAULT_BUNDLE_NAME = "ru/g4/io3/ui/resources/resource"; //$NON-NLS-1$

	/**
	 * Shared static wrapper; it is rebuilt whenever the locale changes so later lookups use the
	 * new locale.
	 */
	private static ru.g4.utils.resources.IResourceBundleWrapper guiResourceBundle = new ru.g4.utils.resources.ResourceBundleHandlerWrapper(DEFAULT_BUNDLE_NAME);
	
	/**
	 * Задать локаль для вывода информации в ПИ.
	 * 
	 * @param locale Локаль, в которой осуществлять вывод.
	 * @deprecated 
	 * @see setLocale
	 */
	@Deprecated
	public static void setLocale(Locale locale) {
		// The locale is set globally first, and only then is the wrapper rebuilt, so the new
		// bundle loads for that locale.
		ResourceBundleUtils.setLocale(locale);
		setResourceBundle(DEFAULT_BUNDLE_NAME);
	}

	/**
	 * Задать локаль для вывода информации в ПИ.
	 * 
	 * @param language код ISO языка, используемого при 
	 * локализации (как правило его функция преобразуется к нижнему регистру)
	 * @deprecated 
	 * @see setLocale
	 */
	@Deprecated
	public static void setLocale(String language) {
		// Empty country and variant mean language only, e.g. "ru" gives Locale("ru", "", "").
		setLocale(language, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}	
	
	/**
	 * Задать локаль для вывода информации в ПИ.
	 * 
	 * @param language код ISO языка, используемого при 
	 * локализации (как правило его функция преобразуется к нижнему регистру)
	 * @param country код ISO страны (как правило его функция преобразуется
	 *  к верхнему регистру)
	 * @deprecated 
	 * @see setLocale
	 */
	@Deprecated
	public static void setLocale(String language, String country) {
		setLocale(language, country,""); //$NON-NLS-1$
	}

	/**
	 * Задать локаль для вывода информации в ПИ.
	 * 
	 * @param language код ISO языка, используемого при 
	 * локализации (как правило его функция преобразуется к нижнему регистру)
	 * @param country код ISO страны (как правило его функция преобразуется
	 *  к верхнему регистру)
	 * @param variant вариант сиcтемы, зависящего от поставщика, или
	 *  пустая строка, если вариант не задан 
	 * @deprecated 
	 * @see setLocale
	 */
	@Deprecated
	public static void setLocale(String language, String country, String variant) {
		// This goes through setLocale(Locale), which already rebuilds the wrapper; the next line
		// rebuilds it a second time.
		setLocale(new Locale(language, country, variant));		
		setResourceBundle(DEFAULT_BUNDLE_NAME);
	}
	
	/**
	 * Задать для вывода информации в ПИ локаль 
	 * приложения по умолчанию.
	 * 
	 * @deprecated 
	 * @see setDefaultLocale
	 */
	@Deprecated
	public static void setDefaultLocale() {
		// Like the other setters, the wrapper is rebuilt for the new locale.
		ResourceBundleUtils.setDefaultLocale();
		setResourceBundle(DEFAULT_BUNDLE_NAME);
	}	
	
	/**
	 * Получить исходный набор ресурсов для локали.
	 * 
	 * @param bundleName Имя набора ресурсов.
	 * 
	 * @return Набор ресурсов.
	 * @deprecated 
	 * @see getResourceBundle
	 */
	@Deprecated
	public static ResourceBundle getResourceBundle(String bundleName) {
		return ResourceBundleUtils.getResourceBundle(bundleName);
	}

	/**
	 * Получить текстовый элемент ресурсов.
	 * 
	 * @param key Ключ для получения текстового элемента.
	 * @param resourceBundle Набор ресурсов, в котором следуе производить поиск.
	 * 
	 * @return Текстовый элемент ресурсов.
	 * @deprecated 
	 * @see getString
	 */
	@Deprecated
	public static String getString(String key, ResourceBundle resourceBundle) {
		return ResourceBundleUtils.getString(key, resourceBundle);		
	}
	
	/**
	 * Получить текстовый элемент ресурсов.
	 * 
	 * @param key Ключ для получения текстового элемента.
	 * @return Текстовый элемент ресурсов.
	 */
	public static String getString(String key) {
		// Looks up the key only in the default UI bundle, not in any bundle the caller chooses.
		return guiResourceBundle.getString(key);
	}

	/**
	 * Получить объект по ключу.
	 * 
	 * @param key Ключ, по которому искать объект.
	 * @param resourceBundle Набор ресурсов, в котором следует производить поиск.
	 * 
	 * @return Объект.
	 * @deprecated 
	 * @see getObject
	 */
	@Deprecated
	public static Object getObject(String key,ResourceBundle resourceBundle) {
		return ResourceBundleUtils.getObject(key, resourceBundle);
	}

	/**
	 * Получить объект по ключу.
	 * 
	 * @param key Ключ, по которому искать объект.
	 * 
	 * @return Объект.
	 */
	public static Object getObject(String key) {
		return guiResourceBundle.getObject(key);
	}
	
	/**
	 * Получить строковый массив из ресурсов по указанному ключу.
	 * 
	 * @param key Ключ.
	 * 
	 * @return Строковый массив из ресурсов.
	 */
	public static String[] getStringArray(String key) {
		// Also reads from the shared guiResourceBundle.
		return guiResourceBundle.getStringArray(key);
	}
	
	/**
	 * Получить строковый массив из ресурсов по указанному ключу.
	 * 
	 * @param key Ключ.
	 * @param resourceBundle Набор ресурсов.
	 * 
	 * @return Строковый массив из ресурсов.
	 * @deprecated 
	 * @see getStringArray
	 */
	@Deprecated
	public static String[] getStringArray(String key,ResourceBundle resourceBundle) {
		return ResourceBundleUtils.getStringArray(key,resourceBundle);
	}

	
	private static void setResourceBundle(String bundleName) {
		guiResourceBundle = new ru.g4.utils.resources.ResourceBundleHandlerWrapper(bundleName);
	}
}
