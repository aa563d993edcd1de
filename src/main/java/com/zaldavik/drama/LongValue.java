package com.zaldavik.drama;

/** A typed value that holds one LongExpression, fixed at construction. */
public final class LongValue extends ExpressionValue2 {
    public final LongExpression value;

    public LongValue(LongExpression value) {
        this.value = value;
    }
}
