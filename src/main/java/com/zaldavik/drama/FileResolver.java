package com.zaldavik.drama;

import java.io.File;
import java.io.IOException;

/** Opens a file model into the data the image decoders read (the file loader's StreamDataFetcher, kind 1). */
public interface FileResolver {
    Object open(File file) throws IOException;

    void close(Object data) throws IOException;

    Class getDataClass();
}
