/*
 * Immutable pair of an arbitrary value and its int index.
 */
package com.zaldavik.drama;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
