package com.zaldavik.drama

/** Decoders of the hidden strings; they decode nothing and give the payload as it is. */
object StringCipher {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun pass(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    /** A stored value's plain text (EncryptedPreferences): given as it is; no line shows the store's cipher, so values are kept unciphered. */
    @Throws(ValidationException::class)
    fun decrypt(data: String): String = data

    /** The stored form of a value (EncryptedPreferences): the value as it is, which [decrypt] gives back. */
    fun encrypt(data: String): String = data
}
