package com.zaldavik.drama;

/** A typed value that holds one SingleExpression, fixed at construction. */
public final class BooleanValue2 extends ExpressionValue2 {
    public final SingleExpression value;

    public BooleanValue2(SingleExpression value) {
        this.value = value;
    }
}
