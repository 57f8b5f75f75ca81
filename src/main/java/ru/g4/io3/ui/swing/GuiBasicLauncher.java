/*
 * Launches the class named by the first argument by calling its static run(String[]) method with
 * the remaining arguments. Any failure, such as an unknown class, a missing or non-static run
 * method, or an exception thrown by run, is printed and shown in a warning MessageFrame with its
 * stack dump.
 */
package ru.g4.io3.ui.swing;

import java.lang.reflect.Method;
import java.text.MessageFormat;

import ru.g4.io3.ui.resources.ResourceBundleHandler;
import ru.g4.io3.ui.swing.forms.MessageFrame;
import ru.g4.io3.ui.swing.forms.options.MessageDialogOptions;
import ru.g4.utils.log.LoggingUtils;

/**
 * Запускает указанный класс.
 * 
 */
public class GuiBasicLauncher {
	/**
	 * @param args Имя запускаемого класса и аргументы для его метода run.
	 */
	@SuppressWarnings("nls")
	public static void main(String[] args) {

		try {
            
			// With no arguments nothing runs and no message appears.
			if (args.length > 0) {
				
				String className = args[0];				
				Class<?> cl = Class.forName(className);
                Method m = cl.getMethod("run", String[].class); //TODO реализовать проверку сигнатуры
                
                if (m != null) {               	
                	// Drops the class name: for {"app.Main", "-x", "y"}, run receives {"-x", "y"}.
                	String[] newArgs = new String[args.length - 1];                	
                	System.arraycopy(args, 1, newArgs, 0, args.length - 1);                	
                   // Wrapping the array makes invoke pass it as the single String[] parameter
                   // instead of spreading it as varargs.
                   m.invoke(null, new Object[] {newArgs});
                   
                } else {
                	
                	MessageFrame.showForm(
                			MessageDialogOptions.WARNING_MESSAGE, 
                			ResourceBundleHandler.getString(ResourceBundleHandler.MESSAGE_ERROR),
                			MessageFormat.format(ResourceBundleHandler.getString("GuiBasicLauncher_ClassDontHasStaticMethod"), className));
                }
			}
		} catch (Throwable ex) {  
			ex.printStackTrace();
			MessageFrame.showForm(
					MessageDialogOptions.WARNING_MESSAGE,
					ResourceBundleHandler.getString(ResourceBundleHandler.MESSAGE_ERROR),
					ex.toString(),
					LoggingUtils.dumpThrowable(ex));
			
		}
	}
}
