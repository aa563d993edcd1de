/*
 * Declares an empty annotation that is kept at runtime so reflection can detect it.
 */
package com.zaldavik.drama;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
