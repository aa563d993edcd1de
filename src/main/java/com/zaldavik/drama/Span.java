/*
 * A mutable range with start and end offsets and an optional label; the no-argument constructor
 * leaves them at 0, 0 and null.
 */
package com.zaldavik.drama;

public final class Span {
    public String label;
    public int start;
    public int end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public Span() {}
}
