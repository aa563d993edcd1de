package com.zaldavik.drama

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

/** A source read through a buffer: whole text at once, or as an InputStream. */
interface Buffer2 : StreamSource {
    @Throws(IOException::class)
    fun readString(charset: Charset): String

    fun inputStream(): InputStream
}
