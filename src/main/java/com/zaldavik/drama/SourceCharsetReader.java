/*
 * A Reader over a Buffer2 that builds its InputStreamReader lazily on the first read, choosing the
 * charset with Util2.resolveCharset from the source and the given charset. Closing marks the
 * reader closed and then closes either the inner reader or, if no read ever happened, the source
 * directly.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.Unit;

public final class SourceCharsetReader extends Reader {
    public final Charset charset;
    public boolean closed;
    public InputStreamReader reader;
    public final Buffer2 source;

    public SourceCharsetReader(Buffer2 buffer2, Charset charset) {
        this.source = buffer2;
        this.charset = charset;
    }

    @Override // java.io.Reader, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // The flag is set first, so later reads throw even if closing below fails.
        this.closed = true;
        InputStreamReader inputStreamReader = this.reader;
        Unit unit;
        if (inputStreamReader != null) {
            inputStreamReader.close();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when no inner reader was ever created; only then is the source closed
        // directly, and otherwise only the InputStreamReader is closed.
        if (unit == null) {
            this.source.close();
        }
    }

    @Override // java.io.Reader
    public final int read(char[] cArr, int i, int i2) throws IOException {
        if (this.closed) {
            throw new IOException("Stream closed");
        }
        InputStreamReader reader = this.reader;
        if (reader == null) {
            // The charset is resolved once, when the inner reader is first created, and reused for
            // all later reads.
            reader = new InputStreamReader(this.source.inputStream(), Util2.resolveCharset(this.source, this.charset));
            this.reader = reader;
        }
        return reader.read(cArr, i, i2);
    }
}
