package com.zaldavik.drama;

/**
 * TypedValue2 subtype that carries only a ResultTarget, fixed at construction.
 */
public final class ResultHolder3 extends TypedValue2 {
    public final ResultTarget target;

    public ResultHolder3(ResultTarget target) {
        this.target = target;
    }
}
