package com.zaldavik.drama;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;

public interface ScopedCloseable extends CoroutineScope, Closeable {
}
