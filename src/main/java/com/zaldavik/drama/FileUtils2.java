/*
 * Holds a US-ASCII charset constant and a depth-first delete of everything inside a directory.
 */
package com.zaldavik.drama;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileUtils2 {
    public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Empties the directory but leaves the directory itself in place. Each subdirectory is emptied
     * by recursion before its own delete, because File.delete fails on a non-empty directory. The
     * first failure throws IOException, and deletions already made stay done.
     */
    public static void deleteRecursively(File file) throws IOException {
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (files == null) {
            throw new IOException(StringUtils2.appendFile(file, "not a readable directory: "));
        }
        for (File child : files) {
            if (child.isDirectory()) {
                deleteRecursively(child);
            }
            if (!child.delete()) {
                throw new IOException(StringUtils2.appendFile(child, "failed to delete file: "));
            }
        }
    }
}
