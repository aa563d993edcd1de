package com.zaldavik.drama;

/** A pool of arrays to reuse: {@link #get} hands out an array of at least the size asked, {@link #release} takes it back. */
public interface BufferPool {
    Object get(Class arrayClass, int size);

    void release(Object array);
}
