package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.counratin.Tracvei;

/**
 * Kind 0 (a tap that pauses the JOWO page's player) resets the page's immersive mode and shows its controls again, as
 * LayoutFunction kind 0 does on the other JOWO page.
 */
public final class PauseClickHandler implements Function0 {
    public final int kind;
    public final Tracvei page;

    public PauseClickHandler(Tracvei page, int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        AppRuntimeUtils.resetImmersiveMode(page);
        return Unit.INSTANCE;
    }
}
