/*
 * Hooks into PSSDK click handling and an integer callback on behalf of a DepstuffActivity.
 * onInterceptClick reads the activity's player ad policy but returns false, so clicks are never
 * intercepted. onValue with 2 starts the activity's detail ShortPlayFragment at index 1, and does
 * nothing for any other value or a missing fragment.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

/**
 * Player click interceptor. Never intercepts clicks; on value 2 the
 * detail fragment starts playing at index 1.
 */
public final class PlayerClickInterceptor implements PSSDK.IClickInterceptor, IntCallback {
    public final DepstuffActivity activity;

    public PlayerClickInterceptor(DepstuffActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptClick() {
        byte[] bytes = new byte[]{};
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(bytes, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        // If the policy getter returns null, getClass throws NullPointerException before false is
        // returned.
        activity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release().getClass();
        return false;
    }

    @Override
    public void onValue(int i) {
        if (i == 2) {
            ShortPlayFragment shortPlayFragment = activity.getDetailFragment$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
            // A null fragment skips the call, leaving playback untouched.
            if (shortPlayFragment != null) {
                shortPlayFragment.startPlayIndex(1);
            }
        }
    }
}
