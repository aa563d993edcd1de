/*
 * Adapter that forwards each dispatched int unchanged to the delegate's b method and keeps no
 * state of its own.
 */
package com.zaldavik.drama;

import yads.h72;

public final class ProxyDispatcher implements h72 {
    public final yads.wb0 delegate;

    public ProxyDispatcher(yads.wb0 delegate) {
        this.delegate = delegate;
    }

    public final void dispatch(int value) {
        this.delegate.b(value);
    }
}
