package com.zaldavik.drama

/** Small StringBuilder steps of the message builders. */
object BuilderHelper {
    /** Appends a hidden string (its decoder decodes nothing) and then [text] to [sb]. */
    @JvmStatic
    fun appendDecodedThen(data: ByteArray, key: ByteArray, sb: StringBuilder, text: String): StringBuilder =
        sb.append(StringCipher.decode(data, key)).append(text)

    /** Appends [value] and then [text] to [sb], and gives the whole text. */
    @JvmStatic
    fun appendIntThen(sb: StringBuilder, value: Int, text: String): String = sb.append(value).append(text).toString()
}
