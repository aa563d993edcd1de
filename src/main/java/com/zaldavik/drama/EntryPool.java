/*
 * Pools GifParser objects in an ArrayDeque for reuse. release clears a parser's header and raw
 * data under the pool's lock before queuing it.
 */
package com.zaldavik.drama;

import java.util.ArrayDeque;

public final class EntryPool {

    public final ArrayDeque queue;

    public EntryPool(int i) {
        // Both cases create an empty deque; any argument other than 1 asks for an initial capacity
        // of 0.
        switch (i) {
            case 1:
                this.queue = new ArrayDeque();
                return;
            default:
                char[] chars = HashCodeUtils.CHAR_TABLE;
                this.queue = new ArrayDeque(0);
                return;
        }
    }

    public synchronized void release(GifParser gifParser) {
        // Clearing these drops the parser's references to its last header and data while it waits
        // in the queue.
        gifParser.header = null;
        gifParser.rawData = null;
        this.queue.offer(gifParser);
    }
}
