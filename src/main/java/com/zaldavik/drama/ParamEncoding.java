package com.zaldavik.drama;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A map parameter of an API method whose entries are sent as URL query parameters. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamEncoding {
    /** True when the names and values are already URL-encoded. */
    boolean encoded() default false;
}
