/*
 * Immutable pairing of a BitmapMemoryCache with a BitmapPool2, both set once in the constructor.
 */
package com.zaldavik.drama;

public final class ResultPair2 {
   public final BitmapMemoryCache left;
   public final BitmapPool2 right;

   public ResultPair2(BitmapMemoryCache left, BitmapPool2 right) {
      this.left = left;
      this.right = right;
   }
}
