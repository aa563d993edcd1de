/*
 * Sink with two modes, chosen by the constructor through kind. Mode 0 compresses written bytes
 * with a Deflater, writes the output into a RealBufferedSink's buffer and emits after each
 * compressed chunk. Mode 1 forwards writes straight to a SessionData's sink; on close it detaches
 * its timeout and sets the session state to 3. The fields source and delegate hold different types
 * in each mode, so every method switches on kind before casting them. Once closed is set, a mode 0
 * close returns at once, and mode 1 rejects writes and skips flushes.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements BaseSink {
    /**
     * 0 selects the deflating mode and 1 the session-forwarding mode. Any value other than 0
     * behaves as mode 1.
     */
    public final int kind;
    public final Object source;
    public final Object delegate;
    public boolean closed;

    public DeflaterSink(SessionData sessionData) {
        this.kind = 1;
        this.source = sessionData;
        // Wraps the underlying sink's timeout so that close can swap in DefaultCodec.NONE and
        // clear the deadline and timeout on the original.
        this.delegate = new ForwardingTimeout(((RealBufferedSink) sessionData.sink).sink.timeout());
    }

    public DeflaterSink(RealBufferedSink errorWrapper, Deflater deflater) {
        this.kind = 0;
        this.delegate = errorWrapper;
        this.source = deflater;
    }

    @Override
    public final void write(SinkBuffer sinkBuffer, long byteCount) {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                // Checks byteCount against the buffer size, starting at offset 0, before any bytes
                // are consumed.
                DeviceAdUtilsKt.checkOffsetAndCount(sinkBuffer.getSize(), 0L, byteCount);
                // Consumes the input in chunks of at most 8192 bytes. Example: a byteCount of
                // 20000 runs three passes of 8192, 8192 and 3616 bytes.
                while (byteCount > 0) {
                    // The buffer's bytes are read a segment's worth at a time (the tree's SinkBuffer has no segments)
                    int min = (int) Math.min(byteCount, 8192L);
                    ((Deflater) source).setInput(sinkBuffer.readByteArray(min));
                    // Each chunk is deflated without a sync flush, so output may stay inside the
                    // Deflater until a later write, flush or close.
                    deflate(false);
                    byteCount -= min;
                }
                return;
            default:
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
                long available = sinkBuffer.getSize();
                byte[] bytes = Util2.BYTE_ARRAY;
                // Mode 1 checks the range itself: a negative count, or one above the available
                // size, throws before anything is forwarded. Example: with 100 bytes available, a
                // byteCount of 150 throws.
                if (byteCount < 0 || 0 > available || available < byteCount) {
                    throw new ArrayIndexOutOfBoundsException();
                }
                ((RealBufferedSink) ((SessionData) source).sink).write(sinkBuffer, byteCount);
                return;
        }
    }

    @Override
    public final void close() {
        int i = this.kind;
        Object delegate = this.delegate;
        Object source = this.source;
        switch (i) {
            case 0:
                Deflater deflater = (Deflater) source;
                // A second close does nothing, so the Deflater is ended and the downstream sink is
                // closed at most once.
                if (this.closed) {
                    return;
                }
                // Each of the three steps runs even if an earlier one failed. Only the first
                // throwable is kept, and it is rethrown after closed is set.
                Throwable error;
                try {
                    deflater.finish();
                    deflate(false);
                    error = null;
                } catch (Throwable th) {
                    error = th;
                }
                try {
                    deflater.end();
                } catch (Throwable th2) {
                    if (error == null) {
                        error = th2;
                    }
                }
                try {
                    ((RealBufferedSink) delegate).close();
                } catch (Throwable th3) {
                    if (error == null) {
                        error = th3;
                    }
                }
                this.closed = true;
                if (error != null) {
                    throw sneakyThrow(error);
                }
                return;
            default:
                try {
                    // Guarded by closed, so the timeout detach and the state change happen only
                    // once.
                    if (!this.closed) {
                        this.closed = true;
                        SessionData sessionData = (SessionData) source;
                        sessionData.getClass();
                        ForwardingTimeout forwardingTimeout = (ForwardingTimeout) delegate;
                        DefaultCodec defaultCodec = forwardingTimeout.delegate;
                        // DefaultCodec.NONE is swapped in before the previous delegate's deadline
                        // and timeout are cleared, so later callers of timeout() see the no-op
                        // codec.
                        forwardingTimeout.delegate = DefaultCodec.NONE;
                        defaultCodec.clearDeadline();
                        defaultCodec.clearTimeout();
                        // Records in the session that this sink has been closed.
                        sessionData.state = 3;
                    }
                    return;
                } catch (Throwable th4) {
                    throw sneakyThrow(th4);
                }
        }
    }

    @Override
    public final void flush() throws IOException {
        int i = this.kind;
        Object delegate = this.delegate;
        Object source = this.source;
        switch (i) {
            case 0:
                // A mode 0 flush uses a sync flush, so all bytes written so far reach the
                // downstream buffer before that buffer is flushed.
                deflate(true);
                ((RealBufferedSink) delegate).flush();
                return;
            default:
                // After close, a mode 1 flush silently does nothing, while a mode 1 write throws.
                if (this.closed) {
                    return;
                }
                ((RealBufferedSink) ((SessionData) source).sink).flush();
                return;
        }
    }

    @Override
    public final DefaultCodec timeout() {
        // Mode 0 exposes the downstream sink's timeout directly; mode 1 returns its own
        // ForwardingTimeout wrapper.
        int i = this.kind;
        Object delegate = this.delegate;
        switch (i) {
            case 0:
                return ((RealBufferedSink) delegate).sink.timeout();
            default:
                return (ForwardingTimeout) delegate;
        }
    }

    @Override
    public String toString() {
        int i = this.kind;
        Object delegate = this.delegate;
        switch (i) {
            case 0:
                return "DeflaterSink(" + ((RealBufferedSink) delegate) + ")";
            default:
                return super.toString();
        }
    }

    public void deflate(boolean z) {
        Object delegate = this.delegate;
        Object source = this.source;
        try {
            RealBufferedSink errorWrapper = (RealBufferedSink) delegate;
            SinkBuffer sinkBuffer = errorWrapper.buffer;
            // Deflates into a segment-sized array that is then written to the buffer (the tree's SinkBuffer has no segments)
            byte[] data = new byte[8192];
            while (true) {
                Deflater deflater = (Deflater) source;
                int deflated;
                try {
                    if (z) {
                        // Flush mode 2 is Deflater.SYNC_FLUSH, which forces pending output out.
                        // flush passes true to reach it, while write and close pass false.
                        deflated = deflater.deflate(data, 0, 8192, 2);
                    } else {
                        deflated = deflater.deflate(data, 0, 8192);
                    }
                } catch (NullPointerException e) {
                    // A Deflater used after end() throws NullPointerException, and that is
                    // reported here as an IOException.
                    throw new IOException("Deflater already closed", e);
                }
                // The loop ends only when a pass produces no output and the Deflater needs more
                // input. A pass with no output while input is still pending loops again.
                if (deflated > 0) {
                    sinkBuffer.writeBytesRange(0, deflated, data);
                    errorWrapper.emit();
                } else if (deflater.needsInput()) {
                    return;
                }
            }
        } catch (Throwable th) {
            // Any failure, checked or not, propagates unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
