package com.zaldavik.drama;

public final class ResultPair2 {
   public final CacheStore left;
   public final BitmapPool2 right;

   public ResultPair2(CacheStore left, BitmapPool2 right) {
      this.left = left;
      this.right = right;
   }
}
