package com.zaldavik.drama;

/** A FilterNode that wraps one ExpressionWithLabel, fixed at construction. */
public final class BooleanFilter extends FilterNode {
    public final ExpressionWithLabel value;

    public BooleanFilter(ExpressionWithLabel value) {
        this.value = value;
    }
}
