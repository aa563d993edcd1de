package com.zaldavik.drama

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.io.Buffer

/** The two single-thread executors [AppRuntimeUtils.dispatchEvent] hands each analytics event to. */
object EventExecutors {
    @JvmField
    val primary: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    val secondary: ExecutorService = Executors.newSingleThreadExecutor()
}

/** Writes the first [length] bytes of [bytes] into this buffer. */
fun Buffer.zZ22Z(length: Int, bytes: ByteArray) {
    write(bytes, 0, length)
}
