/*
 * Groups the resources opened for one named entry of a DiskCache with a long value, so a single
 * close call releases them all, as in try-with-resources.
 */
package com.zaldavik.drama;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

public final class CloseableBundle implements Closeable, AutoCloseable {
    public final DiskCache source;
    public final ArrayList resources;
    public final long timestamp;
    public final String name;

    /**
     * Closes the resources in list order through Util2.closeQuietly. Each element is cast to
     * StreamSource and then Closeable, so a list holding any other type throws ClassCastException
     * part way through.
     */
    @Override
    public final void close() {
        Iterator it = this.resources.iterator();
        while (it.hasNext()) {
            Util2.closeQuietly((Closeable) (StreamSource) it.next());
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it change what close
     * releases.
     */
    public CloseableBundle(DiskCache cache, String str, long j, ArrayList arrayList) {
        this.source = cache;
        this.name = str;
        this.timestamp = j;
        this.resources = arrayList;
    }
}
