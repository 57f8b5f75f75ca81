/*
 * Remembers a last-used directory per caller class in the user Preferences tree. Reading falls
 * back to a fixed default path and climbs to the nearest existing ancestor when the stored folder
 * is gone; saving a file stores its parent folder instead.
 */
package ru.g4.io3.ui.swing.optional;

import java.io.File;
import java.util.prefs.Preferences;

public class DefaultDirStorage {

    private static final String DEFAULT_DIR_NAME_PREF = "defaultDir";
    private static final String DEFAULT_DIR_NAME = "C:\\";

    /**
     * Example: if the stored folder was deleted but its parent still exists, the parent is
     * returned; if no ancestor exists, the fixed default is returned without checking it.
     */
    public static File getDefaultDir(Object sender) {
        Preferences pref = getPrefNode(sender);
        String defaultDirName = pref.get(DEFAULT_DIR_NAME_PREF, DEFAULT_DIR_NAME);
        File defaultDir = new File(defaultDirName);
        if (!defaultDir.exists()) {
            defaultDir = getNearestExistParent(defaultDir);
        }
        return defaultDir;
    }

    public static void saveDefaultDir(Object sender, File defaultDir) {
        if (defaultDir == null) {
            return;
        }
        // A file, or a path that does not exist, is replaced by its parent; a bare name without a
        // parent gives null, and nothing is saved.
        if (!defaultDir.isDirectory()) {
            defaultDir = defaultDir.getParentFile();
        }
        if (defaultDir != null) {
            Preferences pref = getPrefNode(sender);
            if (pref != null) {
                pref.put(DEFAULT_DIR_NAME_PREF, defaultDir.getAbsolutePath());
            }
        }
    }

    /**
     * The node is the sender's package node plus a child named after the class's simple name, so
     * two classes in one package keep separate values; a null sender uses this class's own node.
     */
    private static Preferences getPrefNode(Object sender) {
        Class senderClass;
        if (sender == null) {
            senderClass = DefaultDirStorage.class;
        } else {
            senderClass = sender.getClass();
        }
        Preferences pref = Preferences.userNodeForPackage(senderClass);
        return pref.node(senderClass.getSimpleName());
    }

    /**
     * Recurses up getParentFile until a path exists or the chain ends in null.
     */
    private static File getNearestExistParent(File file) {
        if (file == null) {
            return new File(DEFAULT_DIR_NAME);
        } else {
            if (file.exists()) {
                return file;
            } else {
                return getNearestExistParent(file.getParentFile());
            }
        }
    }
}
