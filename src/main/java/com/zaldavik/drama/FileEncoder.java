package com.zaldavik.drama;

import java.io.File;

/**
 * Writes a value of the image loader to a cache file. A resource encoder also tells which data its
 * files hold ({@link #getEncodeStrategy}: 0 the source data, 1 the transformed resource, 2 none).
 */
public interface FileEncoder {
    boolean encodeToFile(Object data, File file, EncodeOptions options);

    default int getEncodeStrategy(EncodeOptions options) {
        return 0;
    }
}
