package com.zaldavik.drama;

/** A stream read from a {@link RandomAccessFileHandle} from {@link #position} on ({@link RandomAccessFileHandle#source}). */
public final class FileHandleSource {
    public final RandomAccessFileHandle fileHandle;
    public long position;

    public FileHandleSource(RandomAccessFileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }
}
