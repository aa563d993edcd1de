package com.zaldavik.drama;

/**
 * The counters and flags that {@link ConfigHolder2} resets: a kind, a position, a depth and
 * whether it is done.
 */
public abstract class BaseState {
    public int type;
    public int index;
    public boolean finished;
    public int depth;
}
