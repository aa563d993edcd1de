package com.zaldavik.drama

import java.io.Closeable

/**
 * Where the image loader reads an image's bytes from ([FileCacheStore]: a cached file's buffer):
 * the bytes ([getDiskCache]) and what came with them ([getPolicy]); closed once decoded.
 */
abstract class ResourceStore : Closeable {
    abstract fun getDiskCache(): Buffer2

    abstract fun getPolicy(): SdkBootstrap?
}
