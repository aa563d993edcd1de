/*
 * Defers a call that pairs an l1 owner with a gi item. The mode fixed at construction picks l1.b
 * for 0 and l1.a for any other value.
 */
package com.zaldavik.drama;

public final class MediaEventRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.l1 owner;
    public final com.inmobi.media.gi item;

    public MediaEventRunnable(com.inmobi.media.l1 l, com.inmobi.media.gi giVar, int i) {
        this.mode = i;
        this.owner = l;
        this.item = giVar;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.inmobi.media.l1.b(owner, item);
                return;
            default:
                com.inmobi.media.l1.a(owner, item);
                return;
        }
    }
}
