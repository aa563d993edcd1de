/*
 * Holds a singleton and a set of three strings, each built once in the static initializer by
 * passing byte arrays to StringDecoder.xorDecode with the shared LookupKeyBytes key.
 */
package com.zaldavik.drama;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class LookupKeys {
   public static final LookupKeys instance;
   public static final Set keys;

   static {
      byte[] firstBytes = {};
      String[] names = new String[3];
      byte[] key = LookupKeyBytes.key;
      StringDecoder.xorDecode(firstBytes, key);
      StringDecoder.xorDecode(new byte[]{}, key);
      StringDecoder.xorDecode(new byte[]{}, key);
      instance = new LookupKeys();
      names[0] = StringDecoder.xorDecode(new byte[]{}, key);
      names[1] = StringDecoder.xorDecode(new byte[]{}, key);
      names[2] = StringDecoder.xorDecode(new byte[]{}, key);
      // setOf drops duplicates, so the set holds at most three entries.
      keys = SetsKt.setOf(names);
   }
}
