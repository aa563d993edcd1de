package com.zaldavik.drama

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import java.util.Deque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * A certificate chain cleaner that uses a set of known trusted CA certificates to establish a
 * trusted chain. Starting from the first supplied certificate, it looks for the certificate that
 * signed each one, reordering the supplied certificates as necessary, until it reaches a trusted
 * certificate.
 */
class CertificateChainCleaner(
    @JvmField val trustRootIndex: TrustRootIndex,
) : ChainCleaner() {

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    return other is CertificateChainCleaner &&
        other.trustRootIndex == trustRootIndex
  }

  override fun hashCode(): Int = trustRootIndex.hashCode()

  override fun filterItems(
    chain: MutableList<Certificate>,
    hostname: String,
  ): MutableList<Certificate> {
    // Walk the chain from the first certificate towards a trusted CA,
    // adding each certificate that signed the preceding certificate.
    val queue: Deque<Certificate> = ArrayDeque(chain)
    val result: MutableList<Certificate> = mutableListOf<Certificate>()
    result.add(queue.removeFirst())
    var foundTrustedCertificate = false

    followIssuerChain@ for (c in 0 until MAX_SIGNERS) {
      val toVerify = ListUtils.fromEnd(1, result) as X509Certificate

      // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
      // the end of the chain unless it's already there. For single-certificate chains, the
      // certificate must be self-signed.
      val trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify)
      if (trustedCert != null) {
        if (result.size > 1 || toVerify != trustedCert) {
          result.add(trustedCert)
        }
        if (trustedCert.issuerDN == trustedCert.subjectDN) {
          try {
            trustedCert.verify(trustedCert.publicKey)
            return result // The self-signed cert is a root CA. We're done.
          } catch (e: GeneralSecurityException) {
            // Not verifiably self-signed; keep walking.
          }
        }
        foundTrustedCertificate = true
        continue
      }

      // Search for the certificate in the chain that signed this certificate. This is typically the
      // next element in the chain, but it's okay if they're out of order.
      val i = queue.iterator()
      while (i.hasNext()) {
        val signingCert = i.next() as X509Certificate

        if (toVerify.issuerDN != signingCert.subjectDN) continue
        if (signingCert.basicConstraints < result.size - 1) continue // Not a CA, or can't have this many intermediates beneath it.
        try {
          toVerify.verify(signingCert.publicKey)
        } catch (e: GeneralSecurityException) {
          continue
        }
        i.remove()
        result.add(signingCert)
        continue@followIssuerChain
      }

      // We've reached the end of the chain we're given and still not found a root trust anchor.
      if (foundTrustedCertificate) {
        return result // We were previously able to find a root. Use that instead.
      }

      throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
    }

    throw SSLPeerUnverifiedException("Certificate chain too long: $result")
  }

  companion object {
    private const val MAX_SIGNERS = 9
  }
}
