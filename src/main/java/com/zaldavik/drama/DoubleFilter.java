package com.zaldavik.drama;

/** A FilterNode that wraps one DoubleData, fixed at construction. */
public final class DoubleFilter extends FilterNode {
    public final DoubleData value;

    public DoubleFilter(DoubleData value) {
        this.value = value;
    }
}
