/*
 * A sink that discards everything: write drops byteCount bytes from the source, timeout returns no
 * timeout, and close and flush do nothing.
 */
package com.zaldavik.drama;

public final class NoOpSink implements BaseSink {

    @Override
    public final DefaultCodec timeout() {
        return DefaultCodec.NONE;
    }

    @Override
    public final void write(SinkBuffer source, long byteCount) {
        source.skip(byteCount);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }
}
