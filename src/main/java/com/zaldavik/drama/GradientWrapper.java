package com.zaldavik.drama;

/** A DivVariant that wraps one RadialGradient, fixed at construction. */
public final class GradientWrapper extends DivVariant {
    public final RadialGradient value;

    public GradientWrapper(RadialGradient value) {
        this.value = value;
    }
}
