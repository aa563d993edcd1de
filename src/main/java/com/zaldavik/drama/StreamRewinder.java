package com.zaldavik.drama;

import java.io.IOException;

/** Gives its stream back from the start (ViewDelegate kind 8, over a marked stream). */
public interface StreamRewinder {
    Object load() throws IOException;

    void release2();
}
