/*
 * Marker annotation with no members, for types only; it is stored in class files but cannot be
 * seen through reflection at runtime.
 */
package com.zaldavik.drama;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface TargetMarker {
}
