/*
 * Abstract request body with static factories for byte arrays, strings, files and ByteString2
 * content. Byte-array overloads delegate to companion helpers, string overloads go to the
 * companion's create, and file or ByteString2 content is wrapped in ContentRequestBody. Subclasses
 * must supply contentType and writeTo. They inherit an unknown length and non-duplex, repeatable
 * defaults unless they override them.
 */
package com.zaldavik.drama;

import java.io.File;
import java.io.IOException;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.JvmStatic;

public abstract class HttpRequestBody {
    public static final HttpRequestBodyCompanion Companion = new HttpRequestBodyCompanion();

    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "Moved to extension function. Put the 'content' argument first to fix Java", replaceWith = @ReplaceWith(expression = "content.toRequestBody(contentType, offset, byteCount)", imports = "okhttp3.RequestBody.Companion.toRequestBody"))
    @JvmStatic
    public static final HttpRequestBody create(MediaType contentType, byte[] asByteString) {
        // Passes an offset of 0 explicitly, with no caller-supplied count.
        return HttpRequestBodyCompanion.createWithDefaults(Companion, contentType, asByteString, 0, 12);
    }

    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "Moved to extension function. Put the 'content' argument first to fix Java", replaceWith = @ReplaceWith(expression = "content.toRequestBody(contentType, offset, byteCount)", imports = "okhttp3.RequestBody.Companion.toRequestBody"))
    @JvmStatic
    public static final HttpRequestBody create(MediaType contentType, byte[] asByteString, int i) {
        // Forwards the caller's int to the helper alongside a different trailing constant than the
        // two-argument form.
        return HttpRequestBodyCompanion.createWithDefaults(Companion, contentType, asByteString, i, 8);
    }

    @JvmStatic
    public static final HttpRequestBody create(String content, MediaType mediaType) {
        // This and the deprecated (MediaType, String) overload reach the same companion call, so
        // they build the same body.
        return HttpRequestBodyCompanion.create(content, mediaType);
    }

    @JvmStatic
    public static final HttpRequestBody create(byte[] asByteString) {
        // A null media type is passed through when the caller gives none.
        return HttpRequestBodyCompanion.createBytesWithDefaults(Companion, asByteString, null, 0, 7);
    }

    @JvmStatic
    public static final HttpRequestBody create(byte[] asByteString, MediaType mediaType) {
        return HttpRequestBodyCompanion.createBytesWithDefaults(Companion, asByteString, mediaType, 0, 6);
    }

    @JvmStatic
    public static final HttpRequestBody create(byte[] asByteString, MediaType mediaType, int i) {
        return HttpRequestBodyCompanion.createBytesWithDefaults(Companion, asByteString, mediaType, i, 4);
    }

    @JvmStatic
    public static final HttpRequestBody create(byte[] asByteString, MediaType mediaType, int i, int i2) {
        // With all four arguments given, this skips the default helpers and calls the companion's
        // create directly.
        return HttpRequestBodyCompanion.create(mediaType, asByteString, i, i2);
    }

    /**
     * -1 reports that the length is not known up front; subclasses that know their size override
     * this.
     */
    public long contentLength() throws IOException {
        return -1L;
    }

    public abstract MediaType contentType();

    /**
     * Bodies are not duplex unless a subclass says otherwise.
     */
    public boolean isDuplex() {
        return false;
    }

    /**
     * By default a body may be written more than once; a subclass returns true when its content
     * can only be read once.
     */
    public boolean isOneShot() {
        return false;
    }

    public abstract void writeTo(ByteSink bufferedSink);

    @JvmStatic
    public static final HttpRequestBody create(final File asRequestBody, final MediaType contentType) {
        // ContentRequestBody's third argument picks the source kind, and these factories pass 0
        // for a File and 1 for ByteString2.
        return new ContentRequestBody(contentType, asRequestBody, 0);
    }

    @JvmStatic
    public static final HttpRequestBody create(final ByteString2 content, final MediaType contentType) {
        return new ContentRequestBody(contentType, content, 1);
    }

    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "Moved to extension function. Put the 'content' argument first to fix Java", replaceWith = @ReplaceWith(expression = "content.toRequestBody(contentType)", imports = "okhttp3.RequestBody.Companion.toRequestBody"))
    @JvmStatic
    public static final HttpRequestBody create(final MediaType contentType, final ByteString2 content) {
        // Same result as the (ByteString2, MediaType) overload; only the argument order differs.
        return new ContentRequestBody(contentType, content, 1);
    }

    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "Moved to extension function. Put the 'file' argument first to fix Java", replaceWith = @ReplaceWith(expression = "file.asRequestBody(contentType)", imports = "okhttp3.RequestBody.Companion.asRequestBody"))
    @JvmStatic
    public static final HttpRequestBody create(final MediaType contentType, final File file) {
        // Same result as the (File, MediaType) overload; only the argument order differs.
        return new ContentRequestBody(contentType, file, 0);
    }

    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "Moved to extension function. Put the 'content' argument first to fix Java", replaceWith = @ReplaceWith(expression = "content.toRequestBody(contentType)", imports = "okhttp3.RequestBody.Companion.toRequestBody"))
    @JvmStatic
    public static final HttpRequestBody create(final MediaType contentType, final String content) {
        return HttpRequestBodyCompanion.create(content, contentType);
    }

    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "Moved to extension function. Put the 'content' argument first to fix Java", replaceWith = @ReplaceWith(expression = "content.toRequestBody(contentType, offset, byteCount)", imports = "okhttp3.RequestBody.Companion.toRequestBody"))
    @JvmStatic
    public static final HttpRequestBody create(final MediaType contentType, final byte[] content, final int offset, final int byteCount) {
        return HttpRequestBodyCompanion.create(contentType, content, offset, byteCount);
    }
}
