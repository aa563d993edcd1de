package com.zaldavik.drama;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

import kotlinx.io.Buffer;
import kotlinx.io.Segment;
import kotlinx.io.Source;
import kotlinx.io.unsafe.UnsafeBufferOperations;

/*
 * AppUtils2.readFromSource moved here unchanged, out of the build: it copies kotlinx-io's UnsafeBufferOperations
 * (the head Segment of a Buffer and its internal fields, under renamed names), which kotlinx-io keeps internal;
 * nothing in the app calls it.
 */
abstract class AppUtils2Internals {
    // Hands the head segment of the source's buffer to the callback and skips the bytes it consumed.
    public static final void readFromSource(Source source, Function1 function1) {
        int i = UnsafeBufferOperations.z2zz;
        Buffer buffer = source.getBuffer();
        if (buffer.exhausted()) {
            throw new IllegalArgumentException("Buffer is empty");
        }
        Segment segment = buffer.zz5z2;
        byte[] bArr = segment.z2zz;
        int i2 = segment.z2Z5z;
        ByteBuffer wrap = ByteBuffer.wrap(bArr, i2, segment.z2z5Z - i2);
        function1.invoke(wrap);
        int position = wrap.position() - i2;
        if (position == 0) {
            return;
        }
        if (position < 0) {
            throw new IllegalStateException("Returned negative read bytes count");
        }
        if (position <= segment.z2zz()) {
            buffer.skip(position);
            return;
        }
        throw new IllegalStateException("Returned too many bytes");
    }
}
