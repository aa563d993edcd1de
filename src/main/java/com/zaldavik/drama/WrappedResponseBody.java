/*
 * Wraps a ResponseBody so that reads go through an ErrorCapturingSource and then a LineReader.
 * close, contentLength and contentType go straight to the delegate. The capturing source gets a
 * reference to this wrapper. pendingException is a mutable field that is never set within this
 * class.
 */
package com.zaldavik.drama;

import java.io.IOException;

public final class WrappedResponseBody extends ResponseBody {

    public final ResponseBody delegate;

    public IOException pendingException;
    public final LineReader bufferedSource;

    public WrappedResponseBody(ResponseBody responseBody) {
        this.delegate = responseBody;

        // The delegate's source is cast to Buffer2, so any other source type throws
        // ClassCastException during construction.
        ErrorCapturingSource forwardingSource = new ErrorCapturingSource(this, (Buffer2) responseBody.source());

        this.bufferedSource = new LineReader(forwardingSource);
    }

    @Override
    public final void close() {
        delegate.close();
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final Buffer2 source() {
        // Returns the same LineReader on every call, so repeated source() calls read from one
        // shared stream.
        return bufferedSource;
    }
}
