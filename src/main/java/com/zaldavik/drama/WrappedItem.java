package com.zaldavik.drama;

/** The item an ErWrapper wraps. */
public final class WrappedItem {
}
