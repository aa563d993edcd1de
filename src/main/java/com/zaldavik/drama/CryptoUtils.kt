/*
 * Provides symmetric string encryption and decryption with Base64 text, signing of request
 * parameters, hex digests, and lazily read screen size. Key material comes from PurchaseHandler
 * only on first read, so nothing is fetched until code that needs it runs. signParams filters and
 * orders a parameter map, appends a suffix and the app secret, then passes the text to hashHex,
 * which writes two hex characters per digest byte. encrypt and decrypt catch any exception and
 * return an empty string; hashHex does so only when the digest algorithm is missing.
 */
package com.zaldavik.drama

import android.content.res.Resources
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {

    /**
     * Each key value is fetched from PurchaseHandler once, on first read, and cached after that.
     */
    val key by lazy { PurchaseHandler.Companion.getKey() }
    val iv by lazy { PurchaseHandler.Companion.getIv() }
    val salt by lazy { PurchaseHandler.Companion.getSalt() }
    val signKey by lazy { PurchaseHandler.Companion.getSignKey() }
    val HEX_DIGITS = charArrayOf()
    /**
     * Declared with = rather than by, so this is a Lazy object and callers read .value; the size
     * comes from system display metrics in pixels.
     */
    val screenWidth = lazy { Resources.getSystem().displayMetrics.widthPixels.toFloat() }
    val screenHeight = lazy { Resources.getSystem().displayMetrics.heightPixels.toFloat() }

    fun decrypt(str: String): String {
        return try {
            val skeySpec = SecretKeySpec(key.toByteArray(), rV.zZ22Z(byteArrayOf(), Dp0.z2zz))
            // The IV is built from the same bytes as the key, not from the iv property.
            val ivSpec = IvParameterSpec(skeySpec.encoded)
            val cipher = Cipher.getInstance(rV.zZ22Z(byteArrayOf(), Dp0.z2zz))
            // Mode 2 is Cipher.DECRYPT_MODE, and Base64 flag 2 is NO_WRAP, which matches the
            // output of encrypt.
            cipher.init(2, skeySpec, ivSpec)
            String(cipher.doFinal(Base64.decode(str, 2)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun encrypt(str: String): String {
        return try {
            val skeySpec = SecretKeySpec(key.toByteArray(), rV.zZ22Z(byteArrayOf(), Dp0.z2zz))
            val ivSpec = IvParameterSpec(skeySpec.encoded)
            val cipher = Cipher.getInstance(rV.zZ22Z(byteArrayOf(), Dp0.z2zz))
            cipher.init(1, skeySpec, ivSpec)
            String(
                Base64.encode(cipher.doFinal(str.toByteArray()), Base64.NO_WRAP)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun signParams(map: Map<String, String?>): String {
        val stringBuilder = StringBuffer()
        val myComparator = MyComparator(ParamKeyOrder(20), 2)
        // Keys that the comparator treats as equal collapse into one TreeMap entry, so only one of
        // them is signed.
        val sortedMap = TreeMap<String, String?>(myComparator)
        sortedMap.putAll(map)
        for ((name, value) in sortedMap) {
            // Null and empty values are left out: {a=1, b=""} gives "a=1&" before the suffix is
            // added.
            if (value != null && "" != value) stringBuilder.append("$name=$value&")
        }
        return hashHex(stringBuilder.append(rV.zZ22Z(byteArrayOf(), Dp0.z2zz) + ApiConfig.appSecret).toString())
    }

    fun hashHex(str: String): String {
        return try {
            val instance = MessageDigest.getInstance(rV.zZ22Z(byteArrayOf(), Dp0.z2zz))
            instance.update(str.toByteArray())
            val digest = instance.digest()
            val digits = digest.size
            val temp = digits shl 1
            val chars = CharArray(temp)
            var index = 0
            for (i in digest.indices) {
                val b = digest[i]
                val value = b.toInt()
                val tmp = index + 1
                // Masking keeps negative bytes in range, so byte -1 gives indexes 15 and 15; each
                // byte becomes two characters.
                chars[index] = HEX_DIGITS[(value and 240) ushr 4]
                index = tmp + 1
                chars[tmp] = HEX_DIGITS[(value and 15)]
            }
            String(chars)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
