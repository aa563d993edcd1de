/*
 * Exposes a shared default mode constant, set to ValueType.AUTO.
 */
package com.zaldavik.drama;

public abstract class Defaults3 {

    public static final ValueType defaultMode = ValueType.AUTO;
}
