package com.zaldavik.drama;

/** A listener that wraps another, kept in {@link #delegate}, and forwards each callback to it after its own work. */
public abstract class ForwardingListener2 {
    public final Object delegate;

    public ForwardingListener2(Object delegate) {
        this.delegate = delegate;
    }
}
