/*
 * Holds a mutable static enabled flag, false until assigned, next to an eagerly created INSTANCE.
 */
package com.zaldavik.drama;

public final class StaticState {
    public static boolean enabled;
    public static final StaticState INSTANCE = new StaticState();
}
