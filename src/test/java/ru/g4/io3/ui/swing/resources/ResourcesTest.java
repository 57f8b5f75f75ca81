/*
 * Checks how resources load. Strings are looked up by key, with the locale switched and then
 * restored, and a missing key throws. Icons are loaded whole or as cut-out parts, and a missing
 * icon comes back empty. A properties file is read from a path, and a throwable is dumped as text.
 */
package ru.g4.io3.ui.swing.resources;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.MissingResourceException;
import java.util.Properties;

import javax.swing.ImageIcon;

import org.junit.Test;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.utils.log.LoggingUtils;

public class ResourcesTest {

	@Test
	public void keyGivesItsText() {
		assertEquals("Закрыть", ResourceBundleHandler.getString(ResourceBundleHandler.BUTTON_CLOSE));
		// A bundle can also be named explicitly, and its keys are looked up in it rather than in
		// the default bundle.
		assertEquals("Начало журнала", ResourceBundleHandler.getString("LoggerConfigurator_LogFormatterHead",
				ResourceBundleHandler.getResourceBundle("ru/g4/utils/resource")));
	}

	@Test
	@SuppressWarnings("deprecation")
	public void defaultLocaleReplacesAnEarlierOne() {
		try {
			ResourceBundleHandler.setLocale("eo");
			assertEquals("Fermi", ResourceBundleHandler.getString(ResourceBundleHandler.BUTTON_CLOSE));
		} finally {
			// Restoring the default locale in finally keeps later tests on the default strings,
			// even if the assertion above fails.
			ResourceBundleHandler.setDefaultLocale();
		}
		assertEquals("Закрыть", ResourceBundleHandler.getString(ResourceBundleHandler.BUTTON_CLOSE));
	}

	@Test(expected = MissingResourceException.class)
	public void missingKeyThrows() {
		ResourceBundleHandler.getString("No_Such_Key");
	}

	@Test
	public void iconsAreLoadedAndAMissingOneIsEmpty() {
		// Cuts an 8x6 part out of the open icon.
		ImageIcon part = ResourceDescriptor.getSubImage(ResourceDescriptor.OPEN_ICON, 8, 6);
		assertEquals(8, part.getIconWidth());
		assertEquals(6, part.getIconHeight());
		// An icon read from a missing path still comes back, but with a width of -1.
		assertEquals(-1, ResourceUtils.readIcon("ico/noSuchIcon.gif").getIconWidth());
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void iconIdOutOfRangeThrows() {
		// An id past the end of the icon array makes the array access throw.
		ResourceDescriptor.getIcon(252);
	}

	@Test
	public void propertiesFileIsLoaded() throws Exception {
		File file = File.createTempFile("test", ".properties");
		file.deleteOnExit();
		try (FileWriter writer = new FileWriter(file)) {
			writer.write("key=value\n");
		}
		Properties properties = ResourceUtils.loadProperties(file.getPath());
		assertEquals("value", properties.getProperty("key"));
	}

	@Test
	public void throwableDumpHoldsClassMessageStackAndCause() {
		String dump = LoggingUtils.dumpThrowable(new RuntimeException("outer", new IllegalStateException("inner")));
		// The dump starts with the class name and a colon, then the message, each followed by a
		// newline. The first stack line names this test class followed by "#".
		assertEquals(0, dump.indexOf("java.lang.RuntimeException:\nouter\n ru.g4.io3.ui.swing.resources.ResourcesTest#"));
		// The cause is appended after a "cause:" prefix, using the same class-and-message layout.
		assertEquals(true, dump.contains("cause:java.lang.IllegalStateException:\ninner\n"));
	}
}
