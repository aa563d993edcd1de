package com.zaldavik.drama;

/** The default-request plugin's priority holder (DefaultRequestConfig.DEFAULT_PRIORITY): it keeps its kind. */
public final class MethodCache {
    public final int kind;

    public MethodCache(int kind) {
        this.kind = kind;
    }
}
