package com.zaldavik.drama;

/**
 * Implementation that ignores every setting and does nothing when checked.
 */
public final class NoOpResult extends DefaultCodec {
    @Override
    public final DefaultCodec withLimit(long value) {
        return this;
    }

    @Override
    public final DefaultCodec withDeadline(long value) {
        return this;
    }

    @Override
    public final void checkLimit() {
    }
}
