/*
 * Pools unshared buffer segments in per-thread stripes to avoid reallocation. Each stripe's
 * AtomicReference holds a linked list head, and swapping in EMPTY_SEGMENT marks the stripe busy
 * while take pops or recycle pushes. A caller that finds the stripe busy allocates or drops a
 * segment instead of waiting.
 */
package com.zaldavik.drama;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final BufferSegment EMPTY_SEGMENT = new BufferSegment(new byte[0], 0, 0, false);
    public static final int STRIPE_COUNT;
    public static final AtomicReference[] STRIPES;

    public static final BufferSegment take() {
        AtomicReference[] atomicReferenceArr = STRIPES;
        int id = (int) (Thread.currentThread().getId() & ((long) (STRIPE_COUNT - 1)));
        BufferSegment bufferSegment = EMPTY_SEGMENT;

        BufferSegment bufferSegment2 = (BufferSegment) atomicReferenceArr[id].getAndSet(bufferSegment);

        // Another caller holds this stripe, so allocate rather than wait; that holder restores the
        // head.
        if (bufferSegment2 == bufferSegment) {
            return new BufferSegment();
        }
        if (bufferSegment2 == null) {
            atomicReferenceArr[id].set(null);
            return new BufferSegment();
        }
        atomicReferenceArr[id].set(bufferSegment2.next);
        bufferSegment2.next = null;
        bufferSegment2.byteCount = 0;
        return bufferSegment2;
    }

    public static final void recycle(BufferSegment bufferSegment) {
        if (bufferSegment.next != null || bufferSegment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!bufferSegment.shared) {
            AtomicReference[] atomicReferenceArr = STRIPES;
            int id = (int) (Thread.currentThread().getId() & ((long) (STRIPE_COUNT - 1)));

            BufferSegment bufferSegment2 = (BufferSegment) atomicReferenceArr[id].getAndSet(EMPTY_SEGMENT);
            // Stripe busy: the segment is simply dropped.
            if (bufferSegment2 == EMPTY_SEGMENT) {
                return;
            }

            int i = bufferSegment2 != null ? bufferSegment2.byteCount : 0;

            if (i >= 65536) {
                atomicReferenceArr[id].set(bufferSegment2);
                return;
            }

            bufferSegment.next = bufferSegment2;
            bufferSegment.pos = 0;
            // Each head stores the stripe's total pooled bytes at 8192 per segment: the first push
            // stores 8192 and the eighth stores 65536, so a ninth push is refused above.
            bufferSegment.byteCount = i + 8192;
            atomicReferenceArr[id].set(bufferSegment);
        }
    }

    static {
        // Rounds 2n-1 down to a power of two so masking a thread id selects a stripe; for example,
        // 4 processors give 7 and then 4 stripes, and 1 processor gives 1.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        STRIPE_COUNT = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        STRIPES = atomicReferenceArr;
    }
}
