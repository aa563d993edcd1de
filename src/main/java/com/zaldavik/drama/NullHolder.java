/*
 * Wraps one immutable value; the shared EMPTY instance holds null.
 */
package com.zaldavik.drama;

public final class NullHolder {

    public static final NullHolder EMPTY = new NullHolder(null);
    public final Object value;

    public NullHolder(Object value) {
        this.value = value;
    }
}
