package com.zaldavik.drama;

/** A typed value that holds one ExpressionValueA, fixed at construction. */
public final class DoubleValue extends ExpressionValue2 {
    public final ExpressionValueA value;

    public DoubleValue(ExpressionValueA value) {
        this.value = value;
    }
}
