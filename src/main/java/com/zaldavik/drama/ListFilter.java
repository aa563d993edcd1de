package com.zaldavik.drama;

/** A FilterNode that wraps one ListData, fixed at construction. */
public final class ListFilter extends FilterNode {
    public final ListData value;

    public ListFilter(ListData value) {
        this.value = value;
    }
}
