package com.zaldavik.drama

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/** Checks that a server's certificate names the host asked for; DEFAULT is the platform's check. */
enum class HostnameChecker : HostnameVerifier {
    DEFAULT;

    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
