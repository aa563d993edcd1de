package com.zaldavik.drama;

/**
 * A method handle of the ad-quality interpreter; SortComparator2 kind 15 orders them by {@link #priority()}.
 */
public abstract class Metadata2 {
    public abstract int priority();
}
