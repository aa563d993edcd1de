package com.zaldavik.drama;

/** A layout template: the one DelegateWrapper wraps. */
public final class SetData {
}
