package com.zaldavik.drama;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public interface ScopedCloseable extends CoroutineScope, Closeable {
    /** Runs the request [session] and gives its response ({@link SessionTask} runs it in the call's context). */
    Object execute(PreloadSession session, Continuation<Object> continuation);
}
