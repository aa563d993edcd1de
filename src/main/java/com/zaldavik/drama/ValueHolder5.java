/*
 * Wraps one JsonFieldTemplate as a TypedValue2 subtype, fixed at construction.
 */
package com.zaldavik.drama;

public final class ValueHolder5 extends TypedValue2 {

    public final JsonFieldTemplate value;

    public ValueHolder5(JsonFieldTemplate value) {
        this.value = value;
    }
}
