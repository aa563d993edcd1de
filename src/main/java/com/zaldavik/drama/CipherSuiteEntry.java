package com.zaldavik.drama;

import java.util.LinkedHashMap;

/**
 * A TLS cipher suite by its Java name; DuplicateLogStore registers and looks them up in {@link #instances}.
 */
public final class CipherSuiteEntry {
    public static final LinkedHashMap instances = new LinkedHashMap();

    public final String javaName;

    public CipherSuiteEntry(String javaName) {
        this.javaName = javaName;
    }
}
