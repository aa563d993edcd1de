/*
 * A response body whose content type is held either as a raw string (type 0) or as a MediaType
 * (any other type). Type 0 parses the string on every contentType call and casts its source to
 * LineReader. Other types return the stored values directly, and the length is returned unchanged
 * for every type.
 */
package com.zaldavik.drama;


public final class ResponseBodyImpl extends ResponseBody {
    public final int type;
    public final Object value;
    public final long length;
    public final Buffer2 sourceBuffer;

    public ResponseBodyImpl(Object value, long length, Buffer2 sourceBuffer, int type) {
        super();
        this.type = type;
        this.value = value;
        this.length = length;
        this.sourceBuffer = sourceBuffer;
    }

    @Override
    public final long contentLength() {
        switch (this.type) {
            case 0:
            default:
                return this.length;
        }
    }

    @Override
    public final MediaType contentType() {
        switch (this.type) {
            case 0:
                String str = (String) this.value;
                // A null string gives a null content type instead of a parse call.
                if (str != null) {
                    return MediaType.parse(str);
                }
                return null;
            default:
                return (MediaType) this.value;
        }
    }

    @Override
    public final Buffer2 source() {
        switch (this.type) {
            case 0:
                // For type 0 the buffer must be a LineReader, or this cast throws
                // ClassCastException.
                return (LineReader) this.sourceBuffer;
            default:
                return this.sourceBuffer;
        }
    }
}
