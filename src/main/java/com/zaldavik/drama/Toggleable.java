package com.zaldavik.drama;

/**
 * Base class holding a single flag.
 */
public abstract class Toggleable {
    public final boolean enabled;

    public Toggleable(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEndOfPaginationReached() {
        return enabled;
    }
}
