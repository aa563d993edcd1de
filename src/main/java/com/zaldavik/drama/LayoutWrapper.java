package com.zaldavik.drama;

/** A DivVariant that wraps one LayoutProviderData, fixed at construction. */
public final class LayoutWrapper extends DivVariant {
    public final LayoutProviderData value;

    public LayoutWrapper(LayoutProviderData value) {
        this.value = value;
    }
}
