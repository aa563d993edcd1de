/*
 * Feeds the bytes of one ByteBuffer to a Cronet upload: the reported length is the buffer's limit,
 * each read copies from the current position as much as fits into the sink's buffer, and a rewind
 * moves the position back to zero so the same bytes can be sent again.
 */
package com.zaldavik.drama;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
    public final ByteBuffer buffer;

    public ByteBufferUploadProvider(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public long getLength() {
        return buffer.limit();
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        // With 4096 bytes free and 100 left, all 100 are copied here; with 10 free and 100 left,
        // the else branch copies 10 and leaves the position at 10.
        if (byteBuffer.remaining() >= buffer.remaining()) {
            byteBuffer.put(buffer);
        } else {
            // Copy only what fits into the sink buffer, then restore the original limit
            int limit = buffer.limit();
            ((Buffer) buffer).limit(buffer.position() + byteBuffer.remaining());
            byteBuffer.put(buffer);
            ((Buffer) buffer).limit(limit);
        }
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) {
        ((Buffer) buffer).position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
