/*
 * Wraps one Delegate in a BaseTemplate3 subtype, fixed at construction.
 */
package com.zaldavik.drama;

public final class DelegateHolder extends BaseTemplate3 {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
