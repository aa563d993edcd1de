/*
 * One-argument callback whose branch is fixed by kind. Both branches log under the player
 * callback's tag. If the fragment reference still yields a player fragment, they open
 * DepstuffActivity with drama JSON and the fragment's mode, index and autoplay setting. Kind 0
 * serializes the DramaInfo passed in. Any other kind takes a Boolean and serializes the fragment's
 * own drama info instead. Both branches return Unit.
 */
package com.zaldavik.drama;

import androidx.fragment.app.FragmentActivity;

import j.drama.play.jowosdk.entity.response.DramaInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class DramaCallback2 implements Function1 {
    public final int kind;
    public final PlayerCallback3 callback;
    public final FragmentActivity activity;

    public DramaCallback2(PlayerCallback3 playerCallback3, FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.callback = playerCallback3;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerCallback3 playerCallback3 = this.callback;
        switch (this.kind) {
            case 0: {
                DramaInfo dramaInfo = (DramaInfo) obj;
                byte[] key = ByteKeys.key;
                // The result of this first decode is discarded, and only the second decode is
                // logged.
                ByteDecoder.decode(new byte[]{}, key);
                LogUtils.log(ByteDecoder.decode(new byte[]{}, key), 6, playerCallback3.tag);
                DramaPlayerFragment4 dramaPlayerFragment4 = (DramaPlayerFragment4) playerCallback3.fragmentRef.get();
                // When the reference yields no fragment, nothing is launched and the callback
                // still returns Unit.
                if (dramaPlayerFragment4 != null) {
                    ActivityLauncher2 launcher = DepstuffActivity.Companion;
                    String json = DramaJsonHelper.toJson(dramaInfo);
                    // 208 is the default-argument mask of the launcher
                    ActivityLauncher2.launch(launcher, this.activity, json, dramaPlayerFragment4.playerMode,
                            dramaPlayerFragment4.dramaIndex, dramaPlayerFragment4.autoPlay, false, 208);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The Boolean argument selects which decoded message is logged, and unboxing
                // throws if the argument is null.
                if ((Boolean) obj) {
                    LogUtils.log(ByteDecoder.decode(new byte[]{}, ByteKeys.key), 6, playerCallback3.tag);
                } else {
                    LogUtils.log(ByteDecoder.decode(new byte[]{}, ByteKeys.key), 6, playerCallback3.tag);
                }
                DramaPlayerFragment4 dramaPlayerFragment42 = (DramaPlayerFragment4) playerCallback3.fragmentRef.get();
                if (dramaPlayerFragment42 != null) {
                    ActivityLauncher2 launcher = DepstuffActivity.Companion;
                    DramaInfo dramaInfo2 = dramaPlayerFragment42.dramaInfo;
                    // A fragment with no drama info makes the launcher receive null instead of
                    // JSON.
                    String json = dramaInfo2 != null ? DramaJsonHelper.toJson(dramaInfo2) : null;
                    ActivityLauncher2.launch(launcher, this.activity, json, dramaPlayerFragment42.playerMode,
                            dramaPlayerFragment42.dramaIndex, dramaPlayerFragment42.autoPlay, false, 208);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
