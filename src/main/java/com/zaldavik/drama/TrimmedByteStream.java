/*
 * Buffers one line's bytes and, when read as text, decodes them in the owner's charset after
 * dropping a trailing carriage return.
 */
package com.zaldavik.drama;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmedByteStream extends ByteArrayOutputStream {
    public final LineReader owner;

    public TrimmedByteStream(LineReader owner, int size) {
        super(size);
        this.owner = owner;
    }

    @Override
    public final String toString() {
        // Only one final '\r' is removed: bytes "ab\r" give "ab", and an empty buffer gives an
        // empty string.
        var len = count > 0 && buf[count - 1] == '\r' ? count - 1 : count;
        try {
            return new String(buf, 0, len, owner.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The charset name comes from the owner's own charset, so a failed lookup is treated
            // as impossible.
            throw new AssertionError(e);
        }
    }
}
