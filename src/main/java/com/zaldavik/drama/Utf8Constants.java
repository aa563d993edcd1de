package com.zaldavik.drama;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Constants {
   public static final byte[] keyBytes = org.keystore.source.KeySource.getKey().getBytes(StandardCharsets.UTF_8);
}
