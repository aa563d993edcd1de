package com.zaldavik.drama

import android.util.Base64

import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

object PublicKeyUtil {

    /**
     * Requests the keys endpoint on a background executor and waits up to five seconds for the result.
     */
    @JvmStatic
    @Throws(InterruptedException::class, MalformedURLException::class)
    fun fetchKeysJson(urlString: String): String? {
        val host = "" + com.facebook.Z2Z.z2z5z
        val url = URL("https", host, "/.well-known/oauth/openid/keys/")

        val lock = ReentrantLock() // Standard lock (not a coroutine Mutex)
        val condition = lock.newCondition() // Condition to signal completion
        val ref = Ref.ObjectRef<String?>()

        // Execute the runnable on a background thread
        com.facebook.Z2Z.zZ5Z2().execute(TaskRunnable(url, ref, urlString, lock, condition, 1))

        // Wait for the signal with a five-second timeout
        lock.lock()
        try {
            condition.await(5000L, TimeUnit.MILLISECONDS)
        } finally {
            lock.unlock()
        }

        return ref.element
    }

    /**
     * Verifies the [signatureB64] against the [payload] using the provided [publicKey].
     */
    @JvmStatic
    fun verifySignature(publicKey: PublicKey, payload: String, signatureB64: String): Boolean {
        return try {
            val sig = Signature.getInstance("")
            sig.initVerify(publicKey)
            sig.update(payload.toByteArray(Charsets.UTF_8))

            val signature = Base64.decode(signatureB64, Base64.URL_SAFE)

            sig.verify(signature)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Parses the given PEM-encoded public key string into a PublicKey object.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(pem: String): PublicKey {
        // Strip line breaks and the PEM footer before decoding
        var clean = pem
        clean = clean.replace("\n", "")
        clean = clean.replace("", "")
        clean = clean.replace("-----END PUBLIC KEY-----", "")

        val decoded = Base64.decode(clean, Base64.DEFAULT)

        val keySpec = X509EncodedKeySpec(decoded)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }
}
