package com.zaldavik.drama;

/** The image loader's disk cache as {@link SourceFetcher} reads it: the cached file of a key, or null. */
public interface DiskFileCache {
    java.io.File get(CharsetConstants key);
}
