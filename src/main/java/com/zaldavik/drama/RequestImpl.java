/*
 * Holds a response built from ResponseData and tied to the ChainSource that produced it, and
 * exposes each part through the ErrorDetail getters. The constructor assigns the coroutine
 * context, retry policy, both bodies and the headers directly from the ResponseData. It replaces a
 * missing cache channel with EmptyByteReadChannel, so getCache never returns null. getMode always
 * reports ResponseMode.DEFAULT.
 */
package com.zaldavik.drama;

import kotlin.coroutines.CoroutineContext;

public final class RequestImpl extends ErrorDetail {
    public final CoroutineContext coroutineContext;
    public final ChainSource request;
    public final GmtDate body;
    public final HttpStatus retryPolicy;
    public final GmtDate fallbackBody;
    public final HeaderSet headers;
    public final ByteReadChannel cache;

    public RequestImpl(ChainSource request, ResponseData responseData) {
        this.request = request;
        this.coroutineContext = responseData.coroutineContext;
        this.retryPolicy = responseData.retryPolicy;
        this.body = responseData.body;
        this.fallbackBody = responseData.fallbackBody;
        ByteReadChannel contentChannel = responseData.cache;
        if (contentChannel == null) {
            contentChannel = null;
        }
        // For example, a ResponseData with no cache channel yields a cache that reads as empty, so
        // callers of getCache need no null check.
        if (contentChannel == null) {
            ByteReadChannel.Companion.getClass();
            contentChannel = EmptyByteReadChannel.INSTANCE;
        }
        this.cache = contentChannel;
        this.headers = responseData.headers;
    }

    @Override
    public final ResponseMode getMode() {
        return ResponseMode.DEFAULT;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final HeaderSet getHeaders() {
        return this.headers;
    }

    @Override
    public final HttpStatus getRetryPolicy() {
        return this.retryPolicy;
    }

    @Override
    public final ByteReadChannel getCache() {
        return this.cache;
    }

    @Override
    public final ChainSource getRequest() {
        return this.request;
    }

    @Override
    public final GmtDate getBody() {
        return this.body;
    }

    @Override
    public final GmtDate getFallbackBody() {
        return this.fallbackBody;
    }
}
