/*
 * Wraps a single Payload as a BaseValue, storing the reference as given.
 */
package com.zaldavik.drama;

public final class PayloadValue extends BaseValue {
    public final Payload value;

    public PayloadValue(Payload value) {
        this.value = value;
    }
}
