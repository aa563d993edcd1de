/*
 * Deferred call into an InMobi object. Selector 0 returns ea.a(owner), and any other selector
 * returns ea.a(owner, "IncompleteLogFinalizer").
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;

public final class LogFinalizerTask implements Function0 {
    public final int selector;
    public final com.inmobi.media.ea owner;

    public LogFinalizerTask(com.inmobi.media.ea owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return com.inmobi.media.ea.a(this.owner);
            default:
                return com.inmobi.media.ea.a(this.owner, "IncompleteLogFinalizer");
        }
    }
}
