/*
 * Holds one eagerly created instance, built in the static initializer after a decoding call whose
 * result is discarded.
 */
package com.zaldavik.drama;

public final class SingletonHolder {
  public static final SingletonHolder INSTANCE;
  
  static {
    StringDecoder.xorDecode(new byte[0], ByteKeys3.key);
    INSTANCE = new SingletonHolder();
  }
}
