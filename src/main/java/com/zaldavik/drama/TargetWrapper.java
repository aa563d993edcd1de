package com.zaldavik.drama;

public final class TargetWrapper extends BaseValue {

    public final RadialGradient target;

    /**
     * Wraps one RadialGradient so it can be passed as a BaseValue.
     */
    public TargetWrapper(RadialGradient target) {
        this.target = target;
    }
}
