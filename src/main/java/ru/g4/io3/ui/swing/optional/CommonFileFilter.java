package ru.g4.io3.ui.swing.optional;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.filechooser.FileFilter;

/**
 * Фильтр файлов по расширениям; каталоги видны всегда.
 */
public class CommonFileFilter extends FileFilter {

    private String description;
    private Set<String> extensions = new HashSet<String>();

    public CommonFileFilter(String description) {
        this.description = description;
    }

    /**
     * @param extension расширение без точки, например "html"
     */
    public void addExtension(String extension) {
        // Extensions are stored in lower case, and accept lowercases too, so "HTML" and "html"
        // match the same files.
        extensions.add(extension.toLowerCase());
    }

    /**
     * @return расширение имени файла без точки или null, если его нет
     */
    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // "a.tar.gz" gives "gz", ".bashrc" gives "bashrc", and "name." gives null. A dot before
        // the last separator, as in "dir.d/file", is not an extension.
        if (dot < 0 || dot < fileName.lastIndexOf(File.separatorChar) || dot == fileName.length() - 1) {
            return null;
        }
        return fileName.substring(dot + 1);
    }

    @Override
    public boolean accept(File file) {
        // Directories always pass, so the chooser can still navigate into them.
        if (file.isDirectory()) {
            return true;
        }
        String extension = getFileExtension(file.getName());
        return extension != null && extensions.contains(extension.toLowerCase());
    }

    @Override
    public String getDescription() {
        return description;
    }
}
