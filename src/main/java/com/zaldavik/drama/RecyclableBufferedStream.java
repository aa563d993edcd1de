package com.zaldavik.drama;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A buffered stream whose buffer is taken from a {@link BufferPool} and given back to it on close. */
public class RecyclableBufferedStream extends BufferedInputStream {
    private final BufferPool pool;

    public RecyclableBufferedStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        this.buf = (byte[]) pool.get(byte[].class, 65536);
    }

    @Override
    public void close() throws IOException {
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            pool.release(buffer);
        }
    }

    /** Gives the buffer back to the pool (the stream stays usable only until then). */
    public synchronized void release() {
        if (buf != null) {
            pool.release(buf);
            buf = null;
        }
    }
}
