/*
 * Lazily produces a certificate list, and `$explicit` decides how the captured values are read:
 * mode 0 filters a certificate list by a hostname string, and any other mode filters a handshake's
 * peer certificates by an Address host.
 */
package com.zaldavik.drama

import java.security.cert.Certificate
import okhttp3.Address
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class CertificateListLambda(
    val `instance`: CertificatePinner,
    val `$localCertificates`: Any?,
    val `$hostname`: Any?,
    val `$explicit`: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (`$explicit`) {
            0 -> {
                val certs: List<Certificate> = `$localCertificates` as List<Certificate>
                // With no pinner, the unfiltered list is used, and each entry is then cast to
                // X509Certificate.
                return (`instance`.pinner?.filterItems(certs.toMutableList(), `$hostname` as String) ?: certs).map({
                    it as X509Certificate})
            }
            else -> return `instance`.pinner!!.filterItems((`$localCertificates` as SessionHandshake).peerCertificates.toMutableList(), (`$hostname` as Address).url.host)
        }
    }
}
