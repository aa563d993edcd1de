/*
 * Subclass of SdkBootstrap that adds one immutable item index.
 */
package com.zaldavik.drama;

public final class IndexedValue2 extends SdkBootstrap {
    public final int itemIndex;

    public IndexedValue2(int itemIndex) {
        this.itemIndex = itemIndex;
    }
}
