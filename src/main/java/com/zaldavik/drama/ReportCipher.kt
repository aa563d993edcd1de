package com.zaldavik.drama

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The report header of the content API's requests: [info] enciphered with AES/CBC under [key] and
 * [iv], zero-padded to the block size and hex-encoded; [decryptAes] reads it back.
 */
fun buildReport(info: String, key: String, iv: String): String {
    val cipher = Cipher.getInstance("AES/CBC/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
    val bytes = info.toByteArray()
    val blockSize = cipher.blockSize
    val padded = bytes.copyOf((bytes.size + blockSize - 1) / blockSize * blockSize)
    return cipher.doFinal(padded).joinToString("") { "%02x".format(it) }
}
