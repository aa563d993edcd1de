/*
 * Read-only request view that stores the method, URL, headers and attributes of a preload session
 * at construction. It takes its coroutine context from the chain source.
 */
package com.zaldavik.drama;

import kotlin.coroutines.CoroutineContext;

public final class RequestWrapper implements AdResponse2 {
    public final HttpMethod client;
    public final Attributes body;
    public final ChainSource source;
    public final HeaderMap headers;
    public final HttpUrl url;

    /**
     * Fields are captured once, so later reassignment of the session's fields is not seen here.
     */
    public RequestWrapper(ChainSource source, PreloadSession request) {
        this.source = source;
        this.client = request.method;
        this.url = request.url;
        this.headers = request.headers;
        this.body = request.attributes;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context is read from the source on every call rather than stored, so it follows the
        // source's current context.
        return this.source.getCoroutineContext();
    }

    @Override
    public final HttpMethod getMethod() {
        return this.client;
    }

    @Override
    public final HttpUrl getUrl() {
        return this.url;
    }

    @Override
    public final HeaderMap getHeaders() {
        return this.headers;
    }

    @Override
    public final Attributes getAttributes() {
        return this.body;
    }
}
