/*
 * Buffers writes to a file stream in a byte array borrowed from a pool. The array is written out
 * whenever it fills, and again on flush or close. close flushes, closes the file stream, then
 * returns the array to the pool, so the stream must not be written after close.
 */
package com.zaldavik.drama;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferedPoolOutputStream extends OutputStream implements AutoCloseable {
    /**
     * Number of pending bytes in the buffer. It stays between 0 and buffer.length and drops back
     * to 0 after each write-out.
     */
    public int count;
    public final FileOutputStream out;
    public final BufferPool pool;
    public byte[] buffer;

    @Override
    public final void write(int i) throws IOException {
        byte[] bArr = this.buffer;
        int i2 = this.count;
        this.count = i2 + 1;
        bArr[i2] = (byte) i;
        // Once this byte fills the last slot, the whole buffer is written and count returns to 0,
        // so the buffer is never left full between calls.
        if (this.count == bArr.length) {
            int i3 = this.count;
            if (i3 > 0) {
                this.out.write(this.buffer, 0, i3);
                this.count = 0;
            }
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int bytesToRead) throws IOException {
        int bytesWritten = 0;
        // Each pass either bypasses the buffer or copies as much as fits. Example with a
        // 65536-byte buffer already holding 100 bytes and a 70000-byte write: the first pass
        // copies 65436 bytes, fills the buffer and writes it out; the second pass copies the
        // remaining 4564 bytes, leaving count at 4564. A zero-length write runs the body once and
        // copies nothing.
        do {
            int remainingBytesToRead = bytesToRead - bytesWritten;
            int localBufferOffset = offset + bytesWritten;

            // Large writes on an empty buffer go straight to the stream.
            if (this.count == 0 && remainingBytesToRead >= this.buffer.length) {
                this.out.write(buffer, localBufferOffset, remainingBytesToRead);
                return;
            }

            int bytesToCopy = Math.min(remainingBytesToRead, this.buffer.length - this.count);
            System.arraycopy(buffer, localBufferOffset, this.buffer, this.count, bytesToCopy);
            this.count += bytesToCopy;
            bytesWritten += bytesToCopy;

            if (this.count == this.buffer.length && this.count > 0) {
                this.out.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        } while (bytesWritten < bytesToRead);
    }

    public BufferedPoolOutputStream(FileOutputStream fileOutputStream, BufferPool bufferPool) {
        this.out = fileOutputStream;
        this.pool = bufferPool;
        // Requests a 65536-byte array from the pool. The array belongs to this stream until close
        // releases it.
        this.buffer = (byte[]) bufferPool.get(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        OutputStream out = this.out;
        // Flushing first sends pending bytes to the file. The finally block closes the file stream
        // even if flushing throws.
        try {
            flush();
        } finally {
            out.close();
        }
        // Nulling the field after release stops a second close from handing the same array back to
        // the pool twice.
        if (this.buffer != null) {
            this.pool.release(this.buffer);
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
        this.out.flush();
    }
}
