/*
 * Builds a Loader2 from an argument and reports an associated Class.
 */
package com.zaldavik.drama;

public interface TypedFactory {
    Loader2 create(Object obj);

    Class getType();
}
