/*
 * Wraps a list, keeping the reference the constructor receives as its items field.
 */
package com.zaldavik.drama;

import java.util.List;

public final class ItemList {

    public final List items;

    public ItemList(List items) {
        byte[] bs = {};
        byte[] key = ByteConstantsB.bytes;
        StringDecoder.xorDecode(bs, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        this.items = items;
    }
}
