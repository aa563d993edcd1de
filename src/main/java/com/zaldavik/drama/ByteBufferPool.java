/*
 * Pools heap ByteBuffers of exactly 4098 bytes. create allocates them, validate rejects any buffer
 * of another capacity or any direct buffer, and reset clears a buffer and restores big-endian
 * order before reuse.
 */
package com.zaldavik.drama;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends ObjectPool {
    public final int capacity;

    public ByteBufferPool() {
        super(2048);
        capacity = 4098;
    }

    @Override
    public final void validate(Object obj) {
        ByteBuffer instance = (ByteBuffer) obj;
        if (instance.capacity() != this.capacity) {
            throw new IllegalStateException("Check failed.");
        }
        if (instance.isDirect()) {
            throw new IllegalStateException("Check failed.");
        }
    }

    @Override
    public final Object create() {
        ByteBuffer buffer = ByteBuffer.allocate(this.capacity);
        return buffer;
    }

    @Override
    public final Object reset(Object obj) {
        ByteBuffer instance = (ByteBuffer) obj;
        // clear sets position to 0 and limit to capacity but does not zero the contents, so a
        // reused buffer can still hold old bytes.
        instance.clear();
        return instance.order(ByteOrder.BIG_ENDIAN);
    }
}
