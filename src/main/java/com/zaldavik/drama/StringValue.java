package com.zaldavik.drama;

/** A typed value that holds one StringExpression, fixed at construction. */
public final class StringValue extends ExpressionValue2 {
    public final StringExpression value;

    public StringValue(StringExpression value) {
        this.value = value;
    }
}
