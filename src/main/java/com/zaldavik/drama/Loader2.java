/*
 * Declares a loader whose load() may fail with IOException, paired with a separate release2()
 * call.
 */
package com.zaldavik.drama;

import java.io.IOException;

public interface Loader2 {
    Object load() throws IOException;

    void release2();
}
