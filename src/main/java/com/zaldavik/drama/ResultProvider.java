/*
 * Declares one getter whose Continuation receives a Size2 result.
 */
package com.zaldavik.drama;

import kotlin.coroutines.Continuation;

public interface ResultProvider {
    Object get(Continuation<? super Size2> value);
}
