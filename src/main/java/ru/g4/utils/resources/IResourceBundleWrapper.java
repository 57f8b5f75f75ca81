/*
 * Key lookups of strings, objects and string arrays from a resource source.
 */
package ru.g4.utils.resources;

/**
 * Интерфейс получения ресурсов.
 */
public interface IResourceBundleWrapper {
	public String getString(String key);
	public Object getObject(String key);
	public String[] getStringArray(String key);
}
