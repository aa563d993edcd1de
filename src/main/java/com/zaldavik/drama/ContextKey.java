package com.zaldavik.drama;

import kotlin.coroutines.CoroutineContext;

/**
 * Key for storing/retrieving CoroutineContext elements.
 */
public final class ContextKey implements CoroutineContext.Key {
    
}
