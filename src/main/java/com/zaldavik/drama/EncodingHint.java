/*
 * Runtime-visible annotation naming an encoding, which defaults to binary.
 */
package com.zaldavik.drama;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingHint {
    String encoding() default "binary";
}
