/*
 * A contract for a resettable value source that also reports its size and element type.
 */
package com.zaldavik.drama;

abstract public interface ValueSource {
    abstract Object get();

    abstract int getSize();

    abstract Class getElementType();

    abstract void reset();
}
