package com.zaldavik.drama;

/** What a node of the ad-quality monitor's script (ChainedHandler, Rule) evaluates to. */
public final class EvalResult {
    public final Object value;

    public EvalResult(Object value) {
        this.value = value;
    }

    /** The value as a number. */
    public final Number asNumber() {
        return (Number) this.value;
    }
}
