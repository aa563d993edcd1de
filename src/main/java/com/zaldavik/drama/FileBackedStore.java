/*
 * Binds FileValueReader to a given File and adds no behavior of its own.
 */
package com.zaldavik.drama;

import java.io.File;

public final class FileBackedStore extends FileValueReader {
    public FileBackedStore(File file) {
        super(file);
    }
}
