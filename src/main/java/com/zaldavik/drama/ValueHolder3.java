/*
 * A mutable holder for one string value, null until a caller assigns it.
 */
package com.zaldavik.drama;

public final class ValueHolder3 {
    public String value;

    public ValueHolder3() {
    }
}
