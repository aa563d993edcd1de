/*
 * Declares a byte input of int, short and buffered reads plus skipping, each able to throw
 * IOException.
 */
package com.zaldavik.drama;

import java.io.IOException;

public interface ByteSource2 {

    int readInt() throws IOException;

    long skip(long count) throws IOException;

    int read2(byte[] buffer, int offset) throws IOException;

    short readShort() throws IOException;
}
