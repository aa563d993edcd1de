/*
 * Holder for a label, a tag and two lists, which are kept as the references passed in.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class ChainInfo {
    public final ArrayList entries;
    public final String label;
    public final ArrayList items;
    public final String tag;

    /**
     * The first list becomes items and the second becomes entries.
     */
    public ChainInfo(String str, ArrayList arrayList, ArrayList arrayList2, String str2) {
        this.label = str;
        this.items = arrayList;
        this.entries = arrayList2;
        this.tag = str2;
    }
}
