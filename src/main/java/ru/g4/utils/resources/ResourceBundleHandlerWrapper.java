package ru.g4.utils.resources;

/**
 * Обёртка над набором ресурсов bundleName, загруженным для локали, текущей при создании.
 */
@SuppressWarnings("deprecation")
public class ResourceBundleHandlerWrapper
	extends ru.g4.io3.ui.resources.ResourceBundleHandlerWrapper {

	public ResourceBundleHandlerWrapper(String bundleName) {
		// getBundle throws MissingResourceException when no bundle of that name exists.
		super(ResourceBundleUtils.getResourceBundle(bundleName));
	}
}
