package com.zaldavik.drama

import java.security.PublicKey
import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * The trusted CA certificates, found by subject: gives the one that signed a certificate.
 */
class TrustRootIndex(vararg caCerts: X509Certificate) {
    private val subjectToCaCerts: Map<X500Principal, Set<X509Certificate>> =
        caCerts.groupBy { it.subjectX500Principal }.mapValues { it.value.toSet() }

    fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val candidates = subjectToCaCerts[cert.issuerX500Principal] ?: return null
        return candidates.firstOrNull { verifies(cert, it.publicKey) }
    }

    private fun verifies(cert: X509Certificate, key: PublicKey): Boolean =
        try {
            cert.verify(key)
            true
        } catch (e: Exception) {
            false
        }

    override fun equals(other: Any?): Boolean =
        other === this || (other is TrustRootIndex && other.subjectToCaCerts == subjectToCaCerts)

    override fun hashCode(): Int = subjectToCaCerts.hashCode()
}
