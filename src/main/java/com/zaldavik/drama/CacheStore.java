/*
 * Defines a cache keyed by CharsetConstants: one method maps a key to its file, the other stores a
 * CachePayload under a key.
 */
package com.zaldavik.drama;

import java.io.File;

public interface CacheStore {
  File fileFor(CharsetConstants paramCharsetConstants);
  
  void store(CharsetConstants paramCharsetConstants, CachePayload payload);
}
