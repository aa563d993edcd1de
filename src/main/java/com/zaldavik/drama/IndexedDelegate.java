package com.zaldavik.drama;

public final class IndexedDelegate extends HeaderMultiMap implements DramaCallback {
    public IndexedDelegate(int value) {
        super(value);
    }

    /** A builder of values is no loader: it takes no model. */
    @Override
    public boolean accepts(MarkerInterface3 model) {
        return false;
    }
}
