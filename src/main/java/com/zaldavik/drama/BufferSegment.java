package com.zaldavik.drama;

/**
 * A segment of a buffer's bytes: {@code data} from {@code pos} up to {@code limit}; {@code shared} when other segments
 * read the same array. Segments of a buffer form a ring ({@code next}, {@code prev}); a free one waits in the
 * {@link SegmentPool}, where {@code next} links the pooled segments and {@code byteCount} counts their bytes.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public int byteCount;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[SIZE];
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }
}
