package com.zaldavik.drama;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream implements AutoCloseable {
    public final int kind;
    public final BufferedSink sink;

    public SinkOutputStream(BufferedSink bufferedSink, int kind) {
        this.kind = kind;
        this.sink = bufferedSink;
    }

    private final void closeBuffer() {}

    private final void flushBuffer() {}

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((ErrorWrapper) this.sink).close();
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (this.kind) {
            case 0:
                return;
            default:
                ErrorWrapper errorWrapper = (ErrorWrapper) this.sink;
                if (!errorWrapper.closed) {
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
                sb.append((Buffer) this.sink);
                sb.append(".outputStream()");
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append((ErrorWrapper) this.sink);
                sb2.append(".outputStream()");
                return sb2.toString();
        }
    }

    @Override
    public final void write(int i) throws IOException {
        switch (this.kind) {
            case 0:
                ((Buffer) this.sink).writeByte(i);
                return;
            default:
                ErrorWrapper errorWrapper = (ErrorWrapper) this.sink;
                if (!errorWrapper.closed) {
                    errorWrapper.buffer.writeByte((byte) i);
                    errorWrapper.emitCompleteSegments();
                    return;
                }
                throw new IOException("closed");
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                ((Buffer) this.sink).write(bArr, i, i2);
                return;
            default:
                ErrorWrapper errorWrapper = (ErrorWrapper) this.sink;
                if (!errorWrapper.closed) {
                    errorWrapper.buffer.write(bArr, i, i2);
                    errorWrapper.emitCompleteSegments();
                    return;
                }
                throw new IOException("closed");
        }
    }
}
