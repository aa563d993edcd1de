/*
 * Pairs a FirstElement with a SecondElement in final fields set once by the constructor.
 */
package com.zaldavik.drama;

public final class PlayItemPair {
    public final FirstElement first;

    public final SecondElement second;

    public PlayItemPair(FirstElement first, SecondElement second) {
        this.first = first;
        this.second = second;
    }
}
