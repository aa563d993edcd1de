/*
 * Image header parser that answers only orientation: type queries always give UNKNOWN and alpha
 * queries always give false. Orientation comes from an ExifInterface read over the stream; the
 * ByteBuffer overload wraps the buffer in a ByteBufferInputStream and delegates to the stream
 * overload, so both share one result rule.
 */
package com.zaldavik.drama;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifOrientationParser implements ImageParser {
    @Override
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final boolean hasAlpha(ByteBuffer byteBuffer, BufferPool bufferPool) {
        return false;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, BufferPool bufferPool) throws IOException {
        AtomicReference atomicReference = MappedFiles.bufferCache;
        return getOrientation(new ByteBufferInputStream(byteBuffer), bufferPool);
    }

    @Override
    public final int getOrientation(InputStream inputStream, BufferPool bufferPool) throws IOException {
        // A result of 0 is reported as -1, and every other value passes through unchanged; errors
        // while reading the stream propagate as IOException.
        int orientation = new ExifInterface(inputStream).z2z5Z();
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }

    @Override
    public final boolean hasAlpha(InputStream inputStream, BufferPool bufferPool) {
        return false;
    }
}
