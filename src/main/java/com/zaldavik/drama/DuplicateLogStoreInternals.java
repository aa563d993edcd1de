package com.zaldavik.drama;

import java.util.LinkedHashMap;

/**
 * Moved here unchanged from DuplicateLogStore, out of the build: the HTTP client library's registry of cipher suites
 * by Java name (its internals; the tree has no CipherSuiteEntry). The app uses okhttp3.CipherSuite.forJavaName itself.
 */
public abstract class DuplicateLogStoreInternals {
    public static final CipherSuiteEntry register(DuplicateLogStore store, String javaName) {
        CipherSuiteEntry suite = new CipherSuiteEntry(javaName);
        CipherSuiteEntry.instances.put(javaName, suite);
        return suite;
    }
    public synchronized CipherSuiteEntry forJavaName(String javaName) {
        LinkedHashMap instances = CipherSuiteEntry.instances;
        CipherSuiteEntry suite = (CipherSuiteEntry) instances.get(javaName);
        if (suite == null) {
            // retry under the alternate TLS_/SSL_ prefix
            suite = (CipherSuiteEntry) instances.get(kotlin.text.StringHelpersKt.Z52(javaName, "TLS_") ? "SSL_" + javaName.substring(4)
                    : kotlin.text.StringHelpersKt.Z52(javaName, "SSL_") ? "TLS_" + javaName.substring(4) : javaName);
            if (suite == null) {
                suite = new CipherSuiteEntry(javaName);
            }
            instances.put(javaName, suite);
        }
        return suite;
    }
}
