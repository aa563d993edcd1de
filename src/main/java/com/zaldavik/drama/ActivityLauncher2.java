/*
 * Starts one of several player activities for a drama id, chosen by which of three encoded
 * prefixes the id begins with. The four instance overloads call the static launch with a bit mask
 * that marks which of number, position and the two options keep their defaults. The static method
 * resolves the mask, picks the activity, fills the Intent extras and starts it. sendPending is
 * separate: it walks the items of a PlayerAdPolicy and releases each token's payload.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.text.StringsKt;

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity;

public class ActivityLauncher2 {
    /** Opens the player that the drama id's prefix names, at its first episode. */
    public final void launch(Context context, String nonce) {
        launch(this, context, nonce, 0, -1, false, false, 4 | 8 | 32 | 64);
    }

    /** Opens the player that the drama id's prefix names, at episode number (position -1: none). */
    public final void launch(Context context, String nonce, int number, int position) {
        launch(this, context, nonce, number, position, false, false, 32 | 64);
    }

    /** Opens the player at episode number (position -1: none), with the first option given. */
    public final void launch(Context context, String nonce, int number, int position, boolean firstOption) {
        launch(this, context, nonce, number, position, firstOption, false, 64);
    }

    /** Opens the player at episode number (position -1: none), with both options given. */
    public final void launch(Context context, String nonce, int number, int position, boolean firstOption, boolean secondOption) {
        launch(this, context, nonce, number, position, firstOption, secondOption, 0);
    }

    /**
     * Builds a PlayerAdPolicy from two ClientConfig2 values and calls
     * NativeLayoutBinder.releaseResources on the payload of every token it lists.
     */
    public static void sendPending() {
        ByteDecoder.xorDecode(new byte[0], ByteKeys.key);
        PlayerAdPolicy playerAdPolicy = new PlayerAdPolicy(ClientConfig2.EXPANDED, ClientConfig2.PANEL);
        for (Token token : (List<Token>) playerAdPolicy.getItems()) {
            AdConfig2 nativeAdManager = AdConfig2.instance;
            NativeLayoutBinder.releaseResources(token.payload);
        }
    }

    /* The last argument is a bit mask of parameters left at their default values. */
    public static void launch(ActivityLauncher2 launcher, Context context, String nonce, int number, int position, boolean firstOption, boolean secondOption, int mask) {
        int numberValue = (mask & 4) != 0 ? 0 : number;
        int positionValue = (mask & 8) != 0 ? -1 : position;
        boolean defaultTrueFlag = (mask & 16) == 0;
        boolean firstOptionValue = (mask & 32) != 0 ? false : firstOption;
        boolean secondOptionValue = (mask & 64) != 0 ? false : secondOption;
        boolean lastDefaultTrueFlag = (mask & 128) == 0;
        launcher.getClass();
        byte[] key = ByteKeys.key;
        ByteDecoder.xorDecode(new byte[0], key);
        // A null id starts nothing.
        if (nonce == null) {
            return;
        }
        Class activityClass;
        // Prefixes are tested in order and case-sensitively; an id that matches none of the three
        // returns without starting anything.
        if (StringsKt.startsWith(nonce, ByteDecoder.xorDecode(new byte[0], key), false)) {
            activityClass = DepstuffActivity.class;
        } else if (StringsKt.startsWith(nonce, ByteDecoder.xorDecode(new byte[0], key), false)) {
            activityClass = LatenlatActivity.class;
        } else {
            if (!StringsKt.startsWith(nonce, ByteDecoder.xorDecode(new byte[0], key), false)) {
                return;
            }
            FeatureFlags.INSTANCE.getClass();
            // Ids with the third prefix go to one of two activities, chosen by FeatureFlags at
            // call time.
            activityClass = FeatureFlags.isEnabled() ? VirtiativActivity.class : ScenratioActivity.class;
        }
        Intent intent = new Intent(context, activityClass);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from a context that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtra(ByteDecoder.xorDecode(new byte[0], key), nonce);
        // Number and position are put only when in range: a number below 1 or a position below 0
        // leaves that extra absent, so the first-episode default sends neither.
        if (numberValue >= 1) {
            intent.putExtra(ByteDecoder.xorDecode(new byte[0], key), numberValue);
        }
        if (positionValue >= 0) {
            intent.putExtra(ByteDecoder.xorDecode(new byte[0], key), positionValue);
        }
        intent.putExtra(ByteDecoder.xorDecode(new byte[0], key), defaultTrueFlag);
        intent.putExtra(ByteDecoder.xorDecode(new byte[0], key), firstOptionValue);
        intent.putExtra(ByteDecoder.xorDecode(new byte[0], key), secondOptionValue);
        intent.putExtra(ByteDecoder.xorDecode(new byte[0], key), lastDefaultTrueFlag);
        context.startActivity(intent);
    }
}
