package com.zaldavik.drama;

/** The content type a request body takes when it declares none (ContentLengthBody): raw bytes. */
public final class EmptyCache {
    public static final MediaType defaultMediaType = MediaType.get("application/octet-stream");

    private EmptyCache() {
    }
}
