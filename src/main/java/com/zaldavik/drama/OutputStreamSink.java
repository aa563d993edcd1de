/*
 * Adapts an OutputStream to BaseSink by writing bytes from a SinkBuffer in chunks of at most 8192,
 * checking the DefaultCodec deadline before each chunk. Throwables from write and close are
 * rethrown through sneakyThrow without being wrapped or declared, while flush declares IOException
 * directly.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements BaseSink {
    public final DefaultCodec timeout;
    public final OutputStream stream;

    public OutputStreamSink(OutputStream outputStream, DefaultCodec defaultCodec) {
        this.stream = outputStream;
        this.timeout = defaultCodec;
    }

    @Override
    public DefaultCodec timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "sink(" + this.stream + ')';
    }

    @Override
    public void write(SinkBuffer sinkBuffer, long j) {
        try {
            DeviceAdUtilsKt.checkOffsetAndCount(sinkBuffer.getSize(), 0L, j);
            while (j > 0) {
                // Checked once per chunk, so a 20000-byte write goes out as 8192, 8192 and 3616
                // bytes with three deadline checks.
                this.timeout.throwIfReached();
                long j2 = Math.min(j, 8192L);
                sinkBuffer.writeTo(this.stream, j2);
                j -= j2;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void close() {
        try {
            this.stream.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void flush() throws IOException {
        this.stream.flush();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
