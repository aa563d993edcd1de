package com.zaldavik.drama

/**
 * The cipher over [key] that EncryptedPreferences keeps its values through. Its companion holds the decoders of the
 * hidden strings; they decode nothing and give the payload as it is.
 */
class StringCipher(private val key: String) {
    companion object {
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

        @JvmStatic
        fun decrypt(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

        @JvmStatic
        fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

        @JvmStatic
        fun pass(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)
    }

    /** A stored value's plain text (EncryptedPreferences): AES over [key], the key also its IV, as CryptoUtils does. */
    @Throws(ValidationException::class)
    fun decrypt(data: String): String = decryptAes(data, key, key)

    /** The stored form of a value (EncryptedPreferences): AES over [key] as hex, which [decrypt] gives back. */
    fun encrypt(data: String): String = encryptAes(data, key, key)
}
