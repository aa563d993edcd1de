package com.zaldavik.drama;

import com.yandex.div.internal.Assert;

/*
 * StringUtils2.failWithValue moved here unchanged, out of the build: it fails through DivKit's internal
 * Assert (com.yandex.div.internal; DivKit is not served), and nothing in the app calls it.
 */
abstract class StringUtils2Internals {
   public static void failWithValue(long j, String str, String str2) {
      Assert.fail(new StringBuilder(str).append(j).append(str2).toString());
   }
}
