package com.zaldavik.drama;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A parameter of an API method sent as the URL query parameter named {@link #value()}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryParam {
    String value();

    /** True when the value is already URL-encoded. */
    boolean encoded() default false;
}
