/*
 * NodeFilter whose matches returns false for every context and whose toString returns the stored
 * string unchanged.
 */
package com.zaldavik.drama;

public final class ConstantString implements NodeFilter {
    public final String string;

    public ConstantString(String str) {
        this.string = str;
    }

    @Override
    public final boolean matches(EvaluationContext evaluationContext) {
        return false;
    }

    @Override
    public final String toString() {
        return this.string;
    }
}
