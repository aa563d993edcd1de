/*
 * A BaseValueHolder that only stores the FadeTransitionTemplate2 passed to its constructor.
 */
package com.zaldavik.drama;

public final class ValueHolder7 extends BaseValueHolder {

    public final FadeTransitionTemplate2 value;

    public ValueHolder7(FadeTransitionTemplate2 transition) {
        this.value = transition;
    }
}
