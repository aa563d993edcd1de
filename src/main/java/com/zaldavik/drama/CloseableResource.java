package com.zaldavik.drama;

import java.io.Closeable;

/** A resource read through an ErrorCapturingSource (kind 1), closed when the source closes. */
public final class CloseableResource {
    public final Closeable closeable;

    public CloseableResource(Closeable closeable) {
        this.closeable = closeable;
    }
}
