/*
 * Adapts a ByteBuffer to InputStream by reading from the buffer's current position and advancing
 * it, so the buffer holds all stream state except the mark. mark and reset save and restore that
 * position; readLimit is ignored, so a mark stays valid until it is replaced.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark is set, and reset throws until mark has been called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public int available() {
        return buffer.remaining();
    }

    public synchronized void mark(int readLimit) {
        markPosition = buffer.position();
    }

    public boolean markSupported() {
        return true;
    }

    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking maps the signed byte to 0..255, so a 0xFF byte is not mistaken for the -1 end
        // marker.
        return buffer.get() & 0xFF;
    }

    public synchronized void reset() throws IOException {
        if (markPosition != -1) {
            ((Buffer) buffer).position(markPosition);
            return;
        }
        throw new IOException("Cannot reset to unset mark position");
    }

    public long skip(long n) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Skips at most what remains: n=10 with 4 bytes left moves the position by 4 and returns
        // 4.
        long jMin = Math.min(n, buffer.remaining());
        ByteBuffer byteBuffer = buffer;
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + jMin));
        return jMin;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Copies up to i2 bytes at offset i: with 3 left and i2=8 it copies 3 and returns 3.
        int iMin = Math.min(i2, buffer.remaining());
        buffer.get(bArr, i, iMin);
        return iMin;
    }
}
