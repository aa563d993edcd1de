/*
 * List item holding two final ints that are set once in the constructor.
 */
package com.zaldavik.drama;

public final class IntPair extends ListItem {
    public final int first;
    public final int second;
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
