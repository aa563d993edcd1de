package com.zaldavik.drama;

import java.io.File;

/** Writes one cached resource into the disk cache's file (CachedAdLoader.store); true when the file was written. */
public interface ResourceEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
