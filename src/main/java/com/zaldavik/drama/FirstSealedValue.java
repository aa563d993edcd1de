package com.zaldavik.drama;

/** One of the three kinds of {@link SealedValue}: it holds its template as {@code value}. */
public final class FirstSealedValue extends SealedValue {
    public final Object value;

    public FirstSealedValue(Object value) {
        this.value = value;
    }
}
