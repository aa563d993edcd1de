package com.zaldavik.drama;

public final class IndexedDelegate extends HeaderMultiMap implements DramaCallback {
    public IndexedDelegate(int value) {
        super(value);
    }
}
