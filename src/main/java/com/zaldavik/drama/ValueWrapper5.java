/*
 * A BaseValue subtype that wraps an AnimationSettings instance, kept in delegate as passed.
 */
package com.zaldavik.drama;

public final class ValueWrapper5 extends BaseValue {
    public final AnimationSettings delegate;

    public ValueWrapper5(AnimationSettings animationSettings) {
        this.delegate = animationSettings;
    }
}
