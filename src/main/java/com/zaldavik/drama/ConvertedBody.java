/*
 * Response body that only reports a length and a media type and holds no bytes to read.
 */
package com.zaldavik.drama;

public final class ConvertedBody extends ResponseBody {

    public final long length;
    public final MediaType mediaType;

    public ConvertedBody(MediaType mediaType2, long length) {
        this.mediaType = mediaType2;
        this.length = length;
    }

    @Override // com.zaldavik.drama.ResponseBody
    public final long contentLength() {
        return this.length;
    }

    @Override // com.zaldavik.drama.ResponseBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override // com.zaldavik.drama.ResponseBody
    public final Buffer2 source() {
        // Reading always throws, so callers may use contentLength and contentType but must never
        // ask for the source.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
