/*
 * GZIP stream whose finish and close do nothing, so try-with-resources or code that closes streams
 * leaves it open. finishNow and closeNow perform the real finish and close.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipOutputWrapper extends GZIPOutputStream implements AutoCloseable {
    @Override
    public final void finish() {
    }

    @Override
    public final void close() {
    }

    public final void finishNow() throws IOException {
        super.finish();
    }

    public final void closeNow() throws IOException {
        super.close();
    }

    public GzipOutputWrapper(OutputStream out) throws IOException {
        super(out);
    }
}
