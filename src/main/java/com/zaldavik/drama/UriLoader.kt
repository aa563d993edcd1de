package com.zaldavik.drama

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.InputStream

// The image loader's fetchers of local data that ModelFactory makes (beside DrawableLoader's): a file, and a uri of an
// asset (kind 0), a content provider (1) or an app resource (2). Each reads the bytes into a buffer and hands them on
// as DrawableLoader's ByteBuffer kind does, read from disk (data source 3).

class FileLoader(private val file: File) : Fetcher {
    override suspend fun fetch(): Any? {
        val buffer = readAll(file.inputStream())
        val mime = CoilUtils.run { MimeTypeMap.getSingleton().getMimeType(file.name) }
        return CacheKey5(FileCacheStore(buffer, file.absoluteFile.parentFile, null), mime, 3)
    }
}

class UriLoader(private val uri: Uri, private val options: DecodeOptions, private val kind: Int) : Fetcher {
    override suspend fun fetch(): Any? {
        val context: Context = options.context
        val mime: String?
        val stream: InputStream?
        if (kind == 0) {
            val path = uri.pathSegments.drop(1).joinToString("/")
            stream = context.assets.open(path)
            mime = CoilUtils.run { MimeTypeMap.getSingleton().getMimeType(path) }
        } else {
            stream = context.contentResolver.openInputStream(uri)
            mime = context.contentResolver.getType(uri)
        }
        checkNotNull(stream) { "Unable to open '$uri'." }
        val cacheDir = context.cacheDir
        cacheDir.mkdirs()
        return CacheKey5(FileCacheStore(readAll(stream), cacheDir, null), mime, 3)
    }
}

private fun readAll(stream: InputStream): SinkBuffer = stream.use { SinkBuffer().apply { write(it.readBytes()) } }
