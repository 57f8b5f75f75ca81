package ru.g4.io3.ui.swing.resources;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.utils.log.LoggingUtils;

public class ResourceUtils {

	private static final String PROPERTIES_FILE_EXTENSION = ".properties";
	private static Logger log = Logger.getLogger(ResourceUtils.class.getName());
	
	/**
	 * Reads the whole resource into memory before building the icon. Any failure, including a
	 * missing resource, is logged at info level and yields an empty icon, so callers never get
	 * null or an exception.
	 */
	public static ImageIcon readIcon(Class<?> senderClass, String iconPath){
		try{
			// The path resolves relative to senderClass's package unless it starts with a slash. A
			// missing resource returns null here, which the catch below absorbs.
			InputStream in = senderClass.getResourceAsStream(iconPath);
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			byte b[] = new byte[2048];
			int l;
			while( (l = in.read(b))!=-1 ){
				out.write(b, 0, l);
			}

			// The streams are closed only on success. If read throws, the input stream is left
			// open.
			in.close();
			ImageIcon icon = new ImageIcon(out.toByteArray());
			out.close();
			return icon;
		} catch (Throwable e) {
			log.info( MessageFormat.format(ResourceBundleHandler.getString("ResourceDescriptor_FileNotFoundError"), iconPath)
					+"\n"
					+LoggingUtils.dumpThrowable(e));
			return new ImageIcon();
		}
	}

	/**
	 * Resolves iconPath relative to this class's package.
	 */
	public static ImageIcon readIcon(String iconPath){
		return readIcon(ResourceUtils.class, iconPath);
	}

	/**
	 * Loads from directory and adds to System.properties all properties files (*.properties)
	 *  
	 * @param path path to directory
	 * @throws IOException
	 */
	@Deprecated
	public static void loadPropertiesFromDir( String path ) throws IOException{
		// Non-recursive: only files directly inside path are read, in listFiles order, so a later
		// file overrides earlier keys in the system properties.
		File pdir = new File(path);
		
		log.fine(MessageFormat.format(ResourceBundleHandler.getString("ResourceUtils_LoadPropertiesFromDir"), pdir.getAbsolutePath()));

		if (pdir.isDirectory()){
			File props[] = pdir.listFiles();

			for (File file : props) {
				if (file.getName().endsWith(PROPERTIES_FILE_EXTENSION)){
					log.fine(MessageFormat.format(ResourceBundleHandler.getString("ResourceUtils_LoadPropertiesFromFile"), file.getName()));
					
					loadProperties(file.getAbsolutePath(), System.getProperties());
				}
			}
		}
		else{
			// A missing path or a plain file ends in an Error, not an IOException.
			throw new Error (MessageFormat.format(ResourceBundleHandler.getString("ResourceUtils_IsNotDirError"), pdir.getAbsolutePath()));
		}
	}
	
	/**
	 * Loads the given properties file and adds its properties to System.properties
	 *  
	 * @param filePath path to file
	 * @throws IOException
	 */
	@Deprecated
	public static void loadPropertiesFromFile( String filePath ) throws IOException{
		loadProperties(filePath, System.getProperties());
	}

	/**
	 * Creates new Properties and loads into it
	 * @param filePath path to file
	 * @throws IOException
	 */
	@Deprecated
	public static Properties loadProperties( String filePath ) throws IOException{
		Properties properties = new Properties();
		return loadProperties(filePath, properties);
	}
	
	/**
	 * @param filePath path to file
	 * @param target properties to load into
	 * @throws IOException
	 */
	@Deprecated
	public static Properties loadProperties(String filePath, Properties target) throws IOException {
		// Keys already in target are overwritten by the file's values, and the same target is
		// returned.
		File file = new File(filePath);
		FileInputStream inStream = new FileInputStream(file);
		try {
			target.load(inStream);
			log.fine(MessageFormat.format(ResourceBundleHandler.getString("ResourceUtils_LoadPropertiesFromFile"), file.getCanonicalPath()));
		} finally {
			// Closed in finally so a malformed file still releases the handle.
			inStream.close();
		}

		return target;
	}
}
