package com.zaldavik.drama

import java.io.File
import java.io.RandomAccessFile
import kotlin.io.use

/** Copies the scope's channel into [file] and trims the file to the number of bytes copied. */
class TruncateFileLambda(private val file: File) : suspend (CoroutineScopeImpl) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeImpl) {
        RandomAccessFile(file, "rw").use { raf ->
            val copied = FileTransfer.copyTo(scope.channel, raf.channel, Long.MAX_VALUE)
            raf.setLength(copied)
        }
    }
}
