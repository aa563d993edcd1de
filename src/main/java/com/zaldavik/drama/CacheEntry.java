package com.zaldavik.drama;

/** An entry of a {@link StreamCache}: how many readers have it open, and whether it is to be removed once none has. */
public final class CacheEntry {
    public int openCount;
    public boolean removalPending;
}
