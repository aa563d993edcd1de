/*
 * Response body that keeps a payload with its media type and a length read from the request
 * state's Content-Length header. One constructor reads the headers from a JobHolder directly; the
 * other reads them from the JobHolder that a PipelineBase returns as its subject. kind records
 * which constructor ran (1 or 0), but both getters return the same fields in either case.
 */
package com.zaldavik.drama;

import java.util.List;

public final class ContentLengthBody extends AbstractResponseBody {
    public final Object body;
    public final Long contentLength;
    public final MediaType contentType;
    public final int kind;

    public ContentLengthBody(JobHolder requestState, MediaType mediaType, Object body) {
        this.kind = 1;
        this.body = body;
        HeaderMultiMap headerMultiMap = requestState.headers;
        List list = HopByHopHeaders.hopByHopHeaders;
        String firstValue = headerMultiMap.get("Content-Length");
        // A missing header gives a null length. A value such as "512" gives 512L, and a
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        this.contentLength = firstValue != null ? Long.valueOf(Long.parseLong(firstValue)) : null;
        // A null media type is replaced by EmptyCache.defaultMediaType.
        this.contentType = mediaType == null ? EmptyCache.defaultMediaType : mediaType;
    }

    public ContentLengthBody(PipelineBase jobHolder, MediaType mediaType, Object body) {
        this.kind = 0;
        this.body = body;
        // The subject must be a JobHolder, or the cast throws ClassCastException.
        HeaderMultiMap headerMultiMap = ((JobHolder) jobHolder.getSubject()).headers;
        List list = HopByHopHeaders.hopByHopHeaders;
        String firstValue = headerMultiMap.get("Content-Length");
        this.contentLength = firstValue != null ? Long.valueOf(Long.parseLong(firstValue)) : null;
        this.contentType = mediaType == null ? EmptyCache.defaultMediaType : mediaType;
    }

    @Override // com.zaldavik.drama.AbstractResponseBody
    public final MediaType getContentType() {
        switch (this.kind) {
            case 0:
                return this.contentType;
            default:
                return this.contentType;
        }
    }

    @Override // com.zaldavik.drama.AbstractResponseBody
    public final Long getContentLength() {
        switch (this.kind) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }
}
