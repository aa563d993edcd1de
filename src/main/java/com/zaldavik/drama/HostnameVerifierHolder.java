/*
 * Conscrypt hostname verifier, used as a singleton, that rejects a null hostname and otherwise
 * defers to the platform default verifier for the hostname and session, without reading the
 * certificate array.
 */
package com.zaldavik.drama;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class HostnameVerifierHolder implements ConscryptHostnameVerifier {

    public static final HostnameVerifierHolder INSTANCE = new HostnameVerifierHolder();

    @Override
    public boolean verify(X509Certificate[] certificates, String hostname, SSLSession session) {
        if (hostname == null) {
            return false;
        }
        // The default verifier is fetched on each call, so a later change made through
        // setDefaultHostnameVerifier applies here too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
