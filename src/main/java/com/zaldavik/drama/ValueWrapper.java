/*
 * A BaseJsonTemplate holding one OverlapTransitionData delegate, fixed at construction.
 */
package com.zaldavik.drama;

public final class ValueWrapper extends BaseJsonTemplate {
    public final OverlapTransitionData delegate;

    public ValueWrapper(OverlapTransitionData delegate) {
        this.delegate = delegate;
    }
}
