/*
 * Holds a ParentDesignDelegate and an Exchange in final fields, stored without null checks.
 */
package com.zaldavik.drama;

import yads.ParentDesignDelegate;

public final class StatePair {
    public final ParentDesignDelegate first;
    public final Exchange second;

    public StatePair(ParentDesignDelegate f, Exchange s) {
        this.first = f;
        this.second = s;
    }
}
