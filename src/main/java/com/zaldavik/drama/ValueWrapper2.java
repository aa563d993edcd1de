/*
 * A ValueVariant case that wraps a single VariantValue, fixed at construction.
 */
package com.zaldavik.drama;

public final class ValueWrapper2 extends ValueVariant {
    public final VariantValue value;

    public ValueWrapper2(VariantValue value) {
        this.value = value;
    }
}
