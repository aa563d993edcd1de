package com.zaldavik.drama;

/** A typed value that holds one ExpressionHolder6, fixed at construction. */
public final class IntegerValue extends ExpressionValue2 {
    public final ExpressionHolder6 value;

    public IntegerValue(ExpressionHolder6 value) {
        this.value = value;
    }
}
