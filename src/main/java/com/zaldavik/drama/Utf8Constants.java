/*
 * Holds the UTF-8 bytes of the string returned by KeySource.getKey, read once at class load.
 * KEY_BYTES refers to the same array.
 */
package com.zaldavik.drama;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Constants {
   public static final byte[] keyBytes = org.keystore.source.KeySource.getKey().getBytes(StandardCharsets.UTF_8);
   /** LazyReadOnlyProperty's name for [keyBytes]. */
   public static final byte[] KEY_BYTES = keyBytes;
}
