/*
 * Runnable that calls one of three static xa methods with the stored target and string: kind 0
 * calls xa.a, kind 1 calls xa.b, and any other kind calls xa.c.
 */
package com.zaldavik.drama;

import com.inmobi.media.xa;

public final class StringActionRunnable implements Runnable {
    public final String arg;
    public final int kind;
    public final xa target;

    /**
     * The selector is the last constructor argument, after the target and string.
     */
    public StringActionRunnable(xa target, String str, int i) {
        this.kind = i;
        this.target = target;
        this.arg = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                xa.a(this.target, this.arg);
                return;
            case 1:
                xa.b(this.target, this.arg);
                return;
            default:
                xa.c(this.target, this.arg);
                return;
        }
    }
}
