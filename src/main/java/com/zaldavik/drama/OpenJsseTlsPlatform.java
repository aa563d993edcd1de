/*
 * An AlpnPlatform that takes its trust manager and SSL context from an OpenJSSE provider instance.
 * The static useOpenJsse flag records whether the OpenJSSE class can be found. The
 * openJsseProvider field is created in every constructor call, so construction needs that class to
 * be present. ALPN is not used here: protocol selection returns null and extension setup does
 * nothing.
 */
package com.zaldavik.drama;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJsseTlsPlatform extends AlpnPlatform {

    public static final boolean useOpenJsse;

    public final Provider openJsseProvider = new OpenJSSE();

    static {
        boolean found;
        try {
            // Passing false for initialize loads the class without running its static
            // initializers.
            Class.forName("org.openjsse.net.ssl.OpenJSSE",
                    false,
                    DeviceAdUtilsKt.class.getClassLoader());
            found = true;
        } catch (ClassNotFoundException ignored) {
            found = false;
        }
        useOpenJsse = found;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    @Override
    public final X509TrustManager getSystemTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(), openJsseProvider);
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Only a single X509TrustManager is accepted; zero managers, several, or another type
            // end in IllegalStateException that lists them.
            if (trustManagers.length == 1) {
                TrustManager tm = trustManagers[0];
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager)tm;
                }
                throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers).toString());
            }
            throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers).toString());
        } catch (Throwable exception) {
            // Rethrows the checked exceptions from getInstance and init, and the
            // IllegalStateException above, unwrapped, since the overriding method does not declare
            // checked exceptions.
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
    }

    @Override
    public final SSLContext buildSslContext() throws NoSuchAlgorithmException {
        SSLContext sLContextInstance = SSLContext.getInstance("", openJsseProvider);
        return sLContextInstance;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

}
