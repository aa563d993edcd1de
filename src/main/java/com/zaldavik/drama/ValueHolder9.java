/*
 * An AbstractValueHolder wrapping one IntegerTemplate, fixed when the holder is built.
 */
package com.zaldavik.drama;

public final class ValueHolder9 extends AbstractValueHolder {
    public final IntegerTemplate item;

    public ValueHolder9(IntegerTemplate integerTemplate) {
        this.item = integerTemplate;
    }
}
