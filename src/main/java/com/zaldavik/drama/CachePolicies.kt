package com.zaldavik.drama

import okio.FileMetadata
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path

/** A path of the disk caches' file system: okio's [Path]. */
typealias AppConstants = Path

/**
 * The file system the disk caches work on (see [DiskCacheBuilder]): okio's [FileSystem], with the
 * member names its callers use.
 */
class CachePolicies(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    /** The children of [dir]. */
    fun listFiles(dir: Path): List<Path> = list(dir)

    fun getAttributes(path: Path): FileMetadata = metadata(path)

    /** Throws for a value that must not be null (FileCacheStore's missing disk cache). */
    fun fail(value: Any?): Nothing = throw NullPointerException()

    companion object {
        /** The device's own file system. */
        @JvmField
        val DEFAULT = CachePolicies(SYSTEM)
    }
}
