package com.zaldavik.drama;

/** A FilterNode that wraps one ExpressionPair4, fixed at construction. */
public final class IntegerFilter extends FilterNode {
    public final ExpressionPair4 value;

    public IntegerFilter(ExpressionPair4 value) {
        this.value = value;
    }
}
