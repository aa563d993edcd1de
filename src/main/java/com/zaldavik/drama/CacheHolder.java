/*
 * Holds one static ConcurrentHashMap shared across the process.
 */
package com.zaldavik.drama;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {
   public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
