package com.zaldavik.drama;

/** One of the three kinds of {@link SealedValue}: it holds its template as {@code value}. */
public final class SecondSealedValue extends SealedValue {
    public final Object value;

    public SecondSealedValue(Object value) {
        this.value = value;
    }
}
