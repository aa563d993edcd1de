/*
 * Serves media bytes from one ByteBuffer through Android's MediaDataSource, reporting the buffer's
 * limit as the size.
 */
package com.zaldavik.drama;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource implements AutoCloseable {
    public final ByteBuffer buffer;

    public ByteBufferMediaSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        ByteBuffer bb = this.buffer;
        // Positions at or past the limit return -1, which MediaDataSource reads as end of stream.
        if (position >= (long) bb.limit()) {
            return -1;
        }
        // Moving the buffer's position makes each read reposition it; with limit 100, position 90
        // and size 32, remaining is 10, so 10 bytes are copied and 10 returned.
        bb.position((int) position);
        int toRead = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, toRead);
        return toRead;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        return (long) buffer.limit();
    }
}
