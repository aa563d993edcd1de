package com.zaldavik.drama

import java.security.Principal
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.CipherSuite
import okhttp3.TlsVersion

/**
 * The TLS handshake of a connection: protocol version, cipher suite and the certificates of both
 * sides. The peer's certificates are read from the session only when first asked for.
 */
class SessionHandshake(
    @JvmField val tlsVersion: TlsVersion,
    @JvmField val cipherSuite: CipherSuite,
    @JvmField val localCertificates: List<Certificate>,
    peerCertificatesFn: () -> List<Certificate>,
) {
    val peerCertificates: List<Certificate> by lazy {
        try {
            peerCertificatesFn()
        } catch (e: javax.net.ssl.SSLPeerUnverifiedException) {
            emptyList()
        }
    }

    val peerPrincipal: Principal? get() = (peerCertificates.firstOrNull() as? X509Certificate)?.subjectX500Principal

    val localPrincipal: Principal? get() = (localCertificates.firstOrNull() as? X509Certificate)?.subjectX500Principal

    override fun toString(): String =
        "Handshake{tlsVersion=$tlsVersion cipherSuite=$cipherSuite peerCertificates=${peerCertificates.map { it.type }} localCertificates=${localCertificates.map { it.type }}}"
}
