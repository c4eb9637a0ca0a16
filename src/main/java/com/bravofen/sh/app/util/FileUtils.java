/*
 * Makes sure a directory or a file exists on disk, creating missing parent directories first.
 * Success is reported as a boolean instead of by throwing.
 */
package com.bravofen.sh.app.util;

import java.io.File;
import java.io.IOException;

/**
 * 文件与目录
 */
public class FileUtils {

    /**
     * 目录存在或创建成功时为 true
     */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        // An existing plain file at the path gives false. mkdirs also creates any missing parent
        // directories.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 文件存在或新建成功时为 true
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        // A path with no parent, such as a bare file name, skips directory creation.
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        try {
            // Also gives false if the file appeared between the exists check and this call,
            // because createNewFile returns false for an existing file.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
