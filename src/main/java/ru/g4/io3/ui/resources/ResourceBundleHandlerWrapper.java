/*
 * Deprecated adapter that answers each lookup from one ResourceBundle by delegating to the
 * deprecated bundle-taking static methods of ResourceBundleHandler.
 */
package ru.g4.io3.ui.resources;

import java.text.MessageFormat;
import java.util.ResourceBundle;

@Deprecated
public class ResourceBundleHandlerWrapper implements IResourceBundleWrapper {
	/**
	 * Fixed at construction, so locale changes made through ResourceBundleHandler do not reach it.
	 */
	private ResourceBundle resourceBundle;
	
	public ResourceBundleHandlerWrapper(ResourceBundle resourceBundle) {
		this.resourceBundle = resourceBundle;
	}

	@Override
	public Object getObject(String key) {
		return ResourceBundleHandler.getObject(key, resourceBundle);
	}

	@Override
	public String getString(String key) {
		return ResourceBundleHandler.getString(key, resourceBundle);
	}

	@Override
	public String getStringFormat(String key, Object... args) {
		String value = ResourceBundleHandler.getString(key, resourceBundle);
		// The stored text is a MessageFormat pattern: "File {0}" with argument "a.txt" gives "File
		// a.txt".
		return MessageFormat.format(value, args);
	}

	@Override
	public String[] getStringArray(String key) {
		return ResourceBundleHandler.getStringArray(key, resourceBundle);
	}
	
}
