package com.zaldavik.drama;

import java.util.concurrent.CopyOnWriteArrayList;

/** The thread-local holders (ViewDelegate kind 19) that setThreadLocalForAll sets. */
public final class ThreadLocalRegistry {
    public static final CopyOnWriteArrayList<ViewDelegate> delegates = new CopyOnWriteArrayList<>();
}
