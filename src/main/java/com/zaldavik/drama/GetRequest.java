package com.zaldavik.drama;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method of an API interface as a GET request; runtime retention keeps it
 * readable through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GetRequest {
}
