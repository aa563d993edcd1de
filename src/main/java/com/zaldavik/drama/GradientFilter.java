package com.zaldavik.drama;

/** A FilterNode that wraps one NamedExpression, fixed at construction. */
public final class GradientFilter extends FilterNode {
    public final NamedExpression value;

    public GradientFilter(NamedExpression value) {
        this.value = value;
    }
}
