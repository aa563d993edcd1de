/*
 * A closable, pull-based byte source that reads up to byteCount bytes into a SinkBuffer and
 * exposes a timeout.
 */
package com.zaldavik.drama;

import java.io.Closeable;

public interface StreamSource extends Closeable, AutoCloseable {
    long read(SinkBuffer byteBuffer, long byteCount) throws java.io.IOException;

    DefaultCodec timeout();
}
