package com.zaldavik.drama;

/** Values under sorted int keys, at the same positions (SortedKeySearch searches the keys). */
public final class SparseTable {
    public int[] keys;
    public Object[] values;

    public SparseTable(int[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }
}
