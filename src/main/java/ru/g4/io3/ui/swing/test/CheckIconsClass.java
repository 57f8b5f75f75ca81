/*
 * Lists the icon files in the resource ico directory that no int field of ResourceDescriptor maps
 * to. It adds each file name as an "ico/" path, removes every path that
 * ResourceDescriptor.getIconPath returns for a declared int field, and then prints whatever is
 * left after a separator line.
 */
package ru.g4.io3.ui.swing.test;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import ru.g4.io3.ui.swing.resources.ResourceDescriptor;

public class CheckIconsClass {
	public static void main(String argv[]){
		Set<String> allIcons = new HashSet<String>();
		// Прочитали все файлы иконок, зашедших в дистрибутив
		File icoDir = new File("src/main/resources/ru/g4/io3/ui/swing/resources/ico");
		// The directory path is relative, so it resolves against the working directory, usually
		// the project root.
		File files[] = icoDir.listFiles();
		for (File file : files) {
			allIcons.add("ico/"+ file.getName());
		}

		Field fields[] = ResourceDescriptor.class.getDeclaredFields();
		for (Field field : fields) {
			if ( field.getType().equals(int.class) ){
				try {
					String iconPath = ResourceDescriptor.getIconPath(field.getInt(null));
					allIcons.remove(iconPath);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}

		System.out.println("###########################");
		for (String icon : allIcons) {
			System.out.println(icon);
		}
	}
}
