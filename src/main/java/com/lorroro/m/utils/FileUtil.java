package com.lorroro.m.utils;

import java.io.File;

/**
 * File helpers that ui/utils/FileUtils calls: empties a folder and, when asked, removes the folder itself.
 */
public class FileUtil {

    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
