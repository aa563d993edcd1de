// Parts of EntryPool moved here unchanged, out of the build: kind 0 (Glide's GIF parser pool, built only by
// GifBufferDecoder, which nothing in the app reaches) touched CharTable and release(GifParser) clears parser fields
// (decoder, buffer) that no file declares; the app uses EntryPool only as kind 1 (EntryDao's lock pool).
package com.zaldavik.drama;

final class EntryPoolUnreached {
    final java.util.ArrayDeque queue = new java.util.ArrayDeque();

    void kindZero() {
                char[] chars = CharTable.TABLE;
    }

    public synchronized void release(GifParser gifParser) {
        gifParser.decoder = null;
        gifParser.buffer = null;
        this.queue.offer(gifParser);
    }
}
