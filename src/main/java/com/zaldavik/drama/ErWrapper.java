/*
 * Holds one WrappedItem as a BaseWrapper subclass, adding no behavior.
 */
package com.zaldavik.drama;

public final class ErWrapper extends BaseWrapper {

    public final WrappedItem wrapped;

    public ErWrapper(WrappedItem wrapped) {
        this.wrapped = wrapped;
    }
}
