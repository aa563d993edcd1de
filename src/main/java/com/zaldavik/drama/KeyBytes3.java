/*
 * Holds the UTF-8 bytes of the KeySource key, read once at class initialization.
 */
package com.zaldavik.drama;

import java.nio.charset.StandardCharsets;

public abstract class KeyBytes3 {

    public static final byte[] keyBytes = org.appkeys.source.KeySource.getKey().getBytes(StandardCharsets.UTF_8);
}
