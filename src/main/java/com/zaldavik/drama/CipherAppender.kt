package com.zaldavik.drama

/** Appends a hidden string (its decoder decodes nothing) and then [text] to [sb]. */
object CipherAppender {
    @JvmStatic
    fun appendDecrypted(data: ByteArray, key: ByteArray, sb: StringBuilder, text: String): StringBuilder =
        sb.append(StringCipher.decrypt(data, key)).append(text)
}
