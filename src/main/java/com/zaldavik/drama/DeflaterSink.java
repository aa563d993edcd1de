package com.zaldavik.drama;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements BaseSink {
    public final int kind;
    public final Object source;
    public final Object delegate;
    public boolean closed;

    public DeflaterSink(SessionData sessionData) {
        this.kind = 1;
        this.source = sessionData;
        this.delegate = new ForwardingTimeout(((ErrorWrapper) sessionData.sink).sink.timeout());
    }

    public DeflaterSink(ErrorWrapper errorWrapper, Deflater deflater) {
        this.kind = 0;
        this.delegate = errorWrapper;
        this.source = deflater;
    }

    @Override
    public final void write(SinkBuffer sinkBuffer, long byteCount) {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                BoundsCheck.checkOffsetAndCount(sinkBuffer.size, 0L, byteCount);
                while (byteCount > 0) {
                    BufferSegment bufferSegment = sinkBuffer.head;
                    int min = (int) Math.min(byteCount, bufferSegment.limit - bufferSegment.pos);
                    ((Deflater) source).setInput(bufferSegment.data, bufferSegment.pos, min);
                    deflate(false);
                    long size = sinkBuffer.size;
                    long count = min;
                    sinkBuffer.size = size - count;
                    int newPos = bufferSegment.pos + min;
                    bufferSegment.pos = newPos;
                    if (newPos == bufferSegment.limit) {
                        sinkBuffer.head = bufferSegment.pop();
                        SegmentPool.recycle(bufferSegment);
                    }
                    byteCount -= count;
                }
                return;
            default:
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
                long available = sinkBuffer.size;
                byte[] bytes = Util2.BYTE_ARRAY;
                if (byteCount < 0 || 0 > available || available < byteCount) {
                    throw new ArrayIndexOutOfBoundsException();
                }
                ((ErrorWrapper) ((SessionData) source).sink).write(sinkBuffer, byteCount);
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
                if (this.closed) {
                    return;
                }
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
                    ((ErrorWrapper) delegate).close();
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
                    if (!this.closed) {
                        this.closed = true;
                        SessionData sessionData = (SessionData) source;
                        sessionData.getClass();
                        ForwardingTimeout forwardingTimeout = (ForwardingTimeout) delegate;
                        DefaultCodec defaultCodec = forwardingTimeout.delegate;
                        forwardingTimeout.delegate = DefaultCodec.NONE;
                        defaultCodec.clearDeadline();
                        defaultCodec.clearTimeout();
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
                deflate(true);
                ((ErrorWrapper) delegate).flush();
                return;
            default:
                if (this.closed) {
                    return;
                }
                ((ErrorWrapper) ((SessionData) source).sink).flush();
                return;
        }
    }

    @Override
    public final DefaultCodec timeout() {
        int i = this.kind;
        Object delegate = this.delegate;
        switch (i) {
            case 0:
                return ((ErrorWrapper) delegate).sink.timeout();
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
                return "DeflaterSink(" + ((ErrorWrapper) delegate) + ")";
            default:
                return super.toString();
        }
    }

    public void deflate(boolean z) {
        Object delegate = this.delegate;
        Object source = this.source;
        try {
            ErrorWrapper errorWrapper = (ErrorWrapper) delegate;
            SinkBuffer sinkBuffer = errorWrapper.buffer;
            while (true) {
                BufferSegment segment = sinkBuffer.writableSegment(1);
                Deflater deflater = (Deflater) source;
                byte[] data = segment.data;
                int deflated;
                try {
                    if (z) {
                        int limit = segment.limit;
                        deflated = deflater.deflate(data, limit, 8192 - limit, 2);
                    } else {
                        int limit = segment.limit;
                        deflated = deflater.deflate(data, limit, 8192 - limit);
                    }
                } catch (NullPointerException e) {
                    throw new IOException("Deflater already closed", e);
                }
                if (deflated > 0) {
                    segment.limit += deflated;
                    sinkBuffer.size += deflated;
                    errorWrapper.emitCompleteSegments();
                } else if (deflater.needsInput()) {
                    if (segment.pos == segment.limit) {
                        sinkBuffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
