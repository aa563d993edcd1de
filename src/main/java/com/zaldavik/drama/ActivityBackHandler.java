/*
 * Decides what a back press does on a LatenlatActivity. When the activity allows direct back, it
 * reports an event with the cached play, current index and ad rule helper, then finishes.
 * Otherwise, unless the activity's showNat flag is set, it starts ShortPlayRecommendLoader on the
 * activity's lifecycle scope.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;

public abstract class ActivityBackHandler {

    public static final void handleBack(LatenlatActivity activity) {
        byte[] bs = {};
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(bs, key);
        // Direct back takes priority over the recommendation path, and the report is sent before
        // finish is called.
        if (activity.getMCanDirectBack$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            ProcessTraceHelper.reportEvent(StringDecoder.xorDecode(new byte[]{}, key),
                    activity.getCachedShortPlay$com_zaldavik_drama_V1_10_2_11002__202607281509_release(),
                    activity.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release(),
                    activity.getAdRuleHelper$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
            activity.finish();
        } else if (!activity.isShowNat$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            Dialog recommendFragmentDialog = activity.getRecommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
            // Only load recommendations when the dialog is not already visible
            if (recommendFragmentDialog == null || !recommendFragmentDialog.isShowing()) {
                // Running on the lifecycle scope ties the loader coroutine to the activity, so it
                // is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortPlayRecommendLoader(activity, null));
            }
        }
    }
}
