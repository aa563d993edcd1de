/*
 * Indexes trusted certificates by subject so a certificate's signer can be found.
 * findByIssuerAndSignature picks candidates whose subject matches the certificate's issuer, then
 * returns the first one whose public key verifies the signature.
 */
package com.zaldavik.drama

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

public class SignerCertificates(vararg set: X509Certificate) : TrustRootIndex {
    /**
     * Certificates are grouped by subject, keeping insertion order; duplicate certificates
     * collapse within a set.
     */
    val certificatesByIssuer: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()

    init {
        val keySet: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> = LinkedHashMap()
        for (x509Certificate in set) {
            val x500Principal: X500Principal = x509Certificate.subjectX500Principal
            var mutableSet = keySet.get(x500Principal)
            if (mutableSet == null) {
                mutableSet = LinkedHashSet()
                keySet[x500Principal] = mutableSet
            }
            mutableSet.add(x509Certificate)
        }
        certificatesByIssuer.putAll(keySet)
    }

    /**
     * Two indexes are equal when their subject-to-certificate maps are equal, which agrees with
     * hashCode.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is SignerCertificates && obj.certificatesByIssuer == certificatesByIssuer) {
            return true
        }
        return this === obj
    }

    /**
     * A verification failure on one candidate is swallowed and the next candidate is tried; with
     * no match the result is null.
     */
    override fun findByIssuerAndSignature(x509Certificate: X509Certificate): X509Certificate? {
        val mutableSet: MutableSet<X509Certificate> =
            certificatesByIssuer.get(x509Certificate.issuerX500Principal) ?: return null
        for (cert in mutableSet) {
            try {
                x509Certificate.verify(cert.publicKey)
                return cert
            } catch (obj: java.lang.Exception) {
            }
        }
        return null
    }

    override fun hashCode(): Int {
        return certificatesByIssuer.hashCode()
    }
}
