/*
 * Immutable holder that exposes one SetData value as a BaseValueHolder subtype.
 */
package com.zaldavik.drama;

public final class DelegateWrapper extends BaseValueHolder {
    public final SetData value;

    public DelegateWrapper(SetData value) {
        this.value = value;
    }
}
