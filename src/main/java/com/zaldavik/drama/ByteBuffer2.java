package com.zaldavik.drama;

/** The state a pooled Hasher carries with it. */
public final class ByteBuffer2 {
}
