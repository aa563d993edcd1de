/*
 * Holder with five final list fields filled by position in the constructor. The references are
 * stored as given, so null is accepted and later changes to the lists show through.
 */
package com.zaldavik.drama;

import java.util.List;

public final class ItemLists {
    public final List primaryList;

    public final List secondaryList;

    public final List tertiaryList;

    public final List quaternaryList;

    public final List quinaryList;

    public ItemLists(List list, List list2, List list3, List list4, List list5) {
        this.primaryList = list;
        this.secondaryList = list2;
        this.tertiaryList = list3;
        this.quaternaryList = list4;
        this.quinaryList = list5;
    }
}
