/*
 * Pairs a value and extras with a source code whose toString label is Document for 1,
 * RenderOptions for 2 and null otherwise.
 */
package com.zaldavik.drama;

public final class SourcedValue {
    public IndexedList value;
    public int source;
    public AdExtras extras;

    @Override
    public final String toString() {
        return value + " {...} (src=" +
                (this.source != 1 ? (source != 2 ? "null" : "RenderOptions") : "Document") +
                ")";
    }
}
