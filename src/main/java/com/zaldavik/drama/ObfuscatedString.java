/*
 * Annotation kept at runtime, so reflection can read its string array value and its
 * allowUnsafeNonAsciiValues flag, which is false unless set.
 */
package com.zaldavik.drama;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ObfuscatedString {
   boolean allowUnsafeNonAsciiValues() default false;

   String[] value();
}
