/*
 * Immutable holder for a name, tag, key, width and height, set once in the constructor.
 */
package com.zaldavik.drama;

public final class ResourceDescriptor {
    public final String name;
    public final String tag;
    public final int height;
    public final String key;
    public final int width;

    /**
     * Parameters come in the order name, tag, key, width, height; the three decode calls store
     * nothing, so each field is exactly the argument passed.
     */
    public ResourceDescriptor(String name, String tag, String key, int width, int height) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        this.name = name;
        this.tag = tag;
        this.key = key;
        this.width = width;
        this.height = height;
    }
}
