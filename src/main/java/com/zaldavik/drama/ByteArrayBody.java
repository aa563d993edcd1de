/*
 * Wraps a byte array as a request body, using EmptyCache.defaultMediaType when no media type is
 * given and fixing the content length once at construction from the array length.
 */
package com.zaldavik.drama;

public final class ByteArrayBody extends KeyedBytes {
    public final Object body;
    public final MediaType contentType;
    public final long contentLength;

    public ByteArrayBody(MediaType mediaType, Object obj) {
        this.body = obj;
        if (mediaType == null) {
            mediaType = EmptyCache.defaultMediaType;
        }
        this.contentType = mediaType;
        // The body must be a byte[]: any other object fails this cast with ClassCastException, and
        // a null body fails with NullPointerException.
        this.contentLength = ((byte[]) this.body).length;
    }

    @Override
    public final MediaType getContentType() {
        return this.contentType;
    }

    @Override
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final byte[] getKeyBytes() {
        return (byte[]) this.body;
    }
}
