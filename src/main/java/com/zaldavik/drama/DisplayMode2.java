package com.zaldavik.drama;

public final class DisplayMode2 extends HeaderMultiMap {
    public static final DisplayMode2 DEFAULT = new DisplayMode2(StringDecoder.xorDecode(new byte[]{}, ByteConstantsB.key), 0);

    public DisplayMode2(String header, int initValue) {
        super(header, initValue);
    }

    /** A display mode is no loader: it takes no model. */
    @Override
    public boolean accepts(MarkerInterface3 model) {
        return false;
    }
}
