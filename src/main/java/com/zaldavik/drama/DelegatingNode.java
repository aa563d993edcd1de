/*
 * AbstractValueHolder subtype that only stores the NodeTarget it was built with.
 */
package com.zaldavik.drama;

public final class DelegatingNode extends AbstractValueHolder {
    public final NodeTarget delegate;

    public DelegatingNode(NodeTarget delegate) {

        this.delegate = delegate;
    }
}
