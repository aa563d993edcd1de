package com.zaldavik.drama;

public final class TargetWrapper extends BaseValue {

    public final TargetItem target;

    /**
     * Wraps one TargetItem so it can be passed as a BaseValue.
     */
    public TargetWrapper(TargetItem target) {
        this.target = target;
    }
}
