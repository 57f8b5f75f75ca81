/*
 * Deprecated key-based lookup of strings, formatted strings, objects and string arrays, extending
 * the utility library's resource wrapper interface.
 */
package ru.g4.io3.ui.resources;

/**
 * Интерфейс получения ресурсов.
 * 
 * @deprecated
 */
@Deprecated
public interface IResourceBundleWrapper extends ru.g4.utils.resources.IResourceBundleWrapper {
	public String getString(String key);
	public String getStringFormat(String key,Object ...args);
	public Object getObject(String key);
	public String[] getStringArray(String key);
}
