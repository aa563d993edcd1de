/*
 * Holds the shared defaults, the DEFAULT paging mode and the DEFAULT timer snapshot.
 */
package com.zaldavik.drama;

public abstract class Defaults7 {
    public static final PagingMode defaultMode = PagingMode.DEFAULT;
    public static final TimerSnapshot defaultPolicy = TimerSnapshot.DEFAULT;
}
