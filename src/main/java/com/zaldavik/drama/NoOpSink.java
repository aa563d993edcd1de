package com.zaldavik.drama;

public final class NoOpSink implements DataSink {

    @Override
    public final DefaultCodec timeout() {
        return DefaultCodec.NONE;
    }

    @Override
    public final void write(DataBuffer source, long byteCount) {
        source.skip(byteCount);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }
}
