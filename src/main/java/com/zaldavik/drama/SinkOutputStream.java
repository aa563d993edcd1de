/*
 * OutputStream adapter over a byte sink, with kind choosing the target. Kind 0 writes straight
 * into a SinkBuffer and treats flush and close as no-ops. Any other kind writes into a
 * RealBufferedSink's buffer, calls emit after each write, and forwards flush and close. Writing to
 * a closed RealBufferedSink throws IOException("closed"), while flushing one just returns.
 * toString shows the sink followed by ".outputStream()".
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream implements AutoCloseable {
    public final int kind;
    public final ByteSink sink;

    public SinkOutputStream(ByteSink bufferedSink, int kind) {
        this.kind = kind;
        this.sink = bufferedSink;
    }

    private final void closeBuffer() {}

    private final void flushBuffer() {}

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                // Closing a kind 0 stream leaves the SinkBuffer untouched.
                return;
            default:
                ((RealBufferedSink) this.sink).close();
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (this.kind) {
            case 0:
                return;
            default:
                RealBufferedSink errorWrapper = (RealBufferedSink) this.sink;
                // Flushing after close is ignored rather than failing.
                if (errorWrapper.isOpen()) {
                    errorWrapper.flush();
                    return;
                }
                return;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append((SinkBuffer) this.sink);
                sb.append(".outputStream()");
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append((RealBufferedSink) this.sink);
                sb2.append(".outputStream()");
                return sb2.toString();
        }
    }

    @Override
    public final void write(int i) throws IOException {
        switch (this.kind) {
            case 0:
                ((SinkBuffer) this.sink).writeByte(i);
                return;
            default:
                RealBufferedSink errorWrapper = (RealBufferedSink) this.sink;
                if (errorWrapper.isOpen()) {
                    // The byte cast keeps only the low 8 bits, as the OutputStream contract
                    // requires; 0x1FF writes 0xFF.
                    errorWrapper.buffer.writeByte((byte) i);
                    // emit runs after every single write call, so this path costs one emit per
                    // byte.
                    errorWrapper.emit();
                    return;
                }
                throw new IOException("closed");
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                ((SinkBuffer) this.sink).writeBytesRange(i, i2, bArr);
                return;
            default:
                RealBufferedSink errorWrapper = (RealBufferedSink) this.sink;
                if (errorWrapper.isOpen()) {
                    // Passes the offset and length first and the array last, unlike OutputStream's
                    // order.
                    errorWrapper.buffer.writeBytesRange(i, i2, bArr);
                    errorWrapper.emit();
                    return;
                }
                throw new IOException("closed");
        }
    }
}
