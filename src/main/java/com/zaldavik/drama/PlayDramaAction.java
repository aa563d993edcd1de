package com.zaldavik.drama;

import android.content.Context;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

/**
 * The buttons of the feed's short-play page (DetailPageListener): kind 1 is the collect button (short play, collected),
 * kind 0 the episode list button (episode number, short play). Each reports the click on the page's drama and opens
 * the drama's player screen, as DepstuffDialogAction does for the host page.
 */
public final class PlayDramaAction implements Function2 {
    public final int kind;
    public final DetailPageListener listener;
    public final Context context;

    public PlayDramaAction(DetailPageListener listener, Context context, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ShortPlayFragment2 page = (ShortPlayFragment2) this.listener.ownerRef.get();
        if (page == null) {
            return Unit.INSTANCE;
        }
        ActivityLauncher2 companion = DepstuffActivity.Companion;
        switch (this.kind) {
            case 1: {
                ShortPlay play = (ShortPlay) o;
                boolean collected = (Boolean) o2;
                String event = collected ? StringDecoder.xorDecode(new byte[] {}, ByteKeys.key) : StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                ProcessTraceHelper.reportIntValue(event, 6, page.viewPagerAdapter);
                ActivityLauncher2.launch(companion, this.context, ShortPlayUtils.Companion.buildPlayKey(play), page.currentPosition, -1, false, false, 8 | 32 | 64);
                return Unit.INSTANCE;
            }
            default: {
                int number = (Integer) o;
                ShortPlay play = (ShortPlay) o2;
                ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[] {}, ByteKeys.key), 6, page.viewPagerAdapter);
                ActivityLauncher2.launch(companion, this.context, ShortPlayUtils.Companion.buildPlayKey(play), number, -1, false, false, 8 | 32 | 64);
                return Unit.INSTANCE;
            }
        }
    }
}
