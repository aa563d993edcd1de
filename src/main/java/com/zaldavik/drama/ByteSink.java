/*
 * Write side of a byte sink that exposes its SinkBuffer. Each write method returns the sink itself
 * so calls can be chained, and the sink also works as a NIO WritableByteChannel and as an
 * OutputStream.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends BaseSink, WritableByteChannel {
    @Override
    void flush() throws IOException;

    SinkBuffer getBuffer();

    ByteSink write(byte[] source);

    ByteSink writeByte(int value);

    ByteSink writeByteString(ByteString2 byteString);

    ByteSink writeBytesRange(int offset, int byteCount, byte[] source);

    ByteSink writeDecimalLong(long value);

    ByteSink writeInt(int value);

    ByteSink writeShort(int value);

    ByteSink writeUtf8(String text);

    long writeAll(StreamSource streamSource);

    OutputStream outputStream();
}
