package com.zaldavik.drama;

public final class ValueHolder8 {
    public final DelegateAction delegate;

    public ValueHolder8(DelegateAction action) {
        this.delegate = action;
    }
}
