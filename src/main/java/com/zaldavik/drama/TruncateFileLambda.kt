package com.zaldavik.drama

import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.copyTo
import java.io.File
import java.io.RandomAccessFile
import kotlin.io.use

/** Copies the scope's channel into [file] and trims the file to the number of bytes copied. */
class TruncateFileLambda(private val file: File) : suspend (ReaderScope) -> Unit {
    override suspend fun invoke(scope: ReaderScope) {
        RandomAccessFile(file, "rw").use { raf ->
            val copied = scope.channel.copyTo(raf.channel, Long.MAX_VALUE)
            raf.setLength(copied)
        }
    }
}
