/*
 * Value holder variant that only wraps a TransitionTemplate4 set at construction.
 */
package com.zaldavik.drama;

public final class TransitionHolder extends BaseValueHolder {
    public final TransitionTemplate4 template;

    public TransitionHolder(TransitionTemplate4 template) {
        this.template = template;
    }
}
