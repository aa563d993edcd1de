package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;

/**
 * Small actions of the players, chosen by {@link #kind} (raw, so that each caller's typed parameter takes it):
 * 4, the close action of player C's listeners (WeakPlayerListener2 and DramaPlayerController3's; PlayerCallback3's is
 * LazyInitializer kind 18), which the player view asks first on a tap: they answer false, so the tap goes on to play or pause, as player D's
 * (AppConfig, MultiActionFunction2 19) does; 10, what player B's unlock ad runs once it is shown
 * (DetailPlaybackController: {@link ClickListener4Actions#premiumUnlockShown}).
 * The other kinds the tree builds (6, 19) have no known body: they give Unit.
 */
@SuppressWarnings("rawtypes")
public final class ClickListener4 implements Function0 {
    public final Object owner;
    public final int kind;

    public ClickListener4(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return false;
            case 10:
                ClickListener4Actions.premiumUnlockShown((ParcelableRecord2) owner);
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
