/*
 * Wraps a source so that each chunk read is also copied into a sink, and cancels an associated
 * operation when reading fails or the stream is abandoned early. read pulls bytes from the source
 * into the caller's buffer, then copies those newly appended bytes into the sink's buffer and
 * emits them. At end of stream it closes the sink. The closed flag is shared by read and close,
 * and it keeps the cancel or sink-close step from being repeated.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class CancelableSource implements StreamSource {
    public final Buffer2 source;
    public final Cancelable cancelable;
    public final RealBufferedSink sink;
    public boolean closed;

    public CancelableSource(Buffer2 source, Cancelable cancelable, RealBufferedSink sink) {
        this.source = source;
        this.cancelable = cancelable;
        this.sink = sink;
    }

    @Override
    public long read(SinkBuffer sinkBuffer, long j) {
        try {
            long read;
            try {
                // Lets the IOException that the source throws undeclared be caught here
                if (false) {
                    throw (IOException) null;
                }
                read = this.source.read(sinkBuffer, j);
            } catch (IOException e) {
                // A read failure cancels the operation the first time only, then propagates the
                // original exception.
                if (!this.closed) {
                    this.closed = true;
                    this.cancelable.cancel();
                }
                throw e;
            }
            RealBufferedSink wrapper = this.sink;
            if (read != -1) {
                // The source appended read bytes at the end of sinkBuffer, so the copy starts at
                // size minus read; e.g. a size of 300 after reading 100 copies offsets 200 to 299.
                sinkBuffer.copyTo(wrapper.buffer, sinkBuffer.getSize() - read, read);
                wrapper.emit();
                return read;
            }
            // End of stream: the sink is closed only on the first -1, since later reads return -1
            // again.
            if (!this.closed) {
                this.closed = true;
                wrapper.close();
            }
            return -1L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override // com.zaldavik.drama.StreamSource
    public DefaultCodec timeout() {
        return this.source.timeout();
    }

    @Override // com.zaldavik.drama.StreamSource
    public void close() throws IOException {
        if (!this.closed) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            boolean exhaustedFully = false;

            try {
                // Lets the IOException that discard throws undeclared be caught here
                if (false) {
                    throw (IOException) null;
                }
                // Drain the rest of the source; cancel when that does not succeed
                exhaustedFully = Util2.discard(this, 100);
            } catch (IOException ignored) {
            }

            // When the drain threw or did not report reaching the end, mark closed and cancel
            // rather than leaving the sink to be closed as complete.
            if (!exhaustedFully) {
                this.closed = true;
                this.cancelable.cancel();
            }
        }

        // The underlying source is closed on every call, even when this wrapper was already
        // closed.
        this.source.close();
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
