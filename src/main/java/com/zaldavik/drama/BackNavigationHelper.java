/*
 * Static helpers for the player activity: one decides what a back press does, the other decides
 * whether to ask for a startup permission. handleBackPress checks, in order, a direct-back flag
 * (report an event, then finish), a native-ad flag and a visible recommendation dialog (both
 * absorb the press), and otherwise launches a coroutine in the activity's lifecycle scope.
 * requestStartupPermissions returns early when the permission is already held or when the
 * anthology or continuation view is showing, and asks only when the startup tracker's check for
 * the key passes.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import zalrono.sticrea.bolbonus.desitim.ScenratioActivity;

public abstract class BackNavigationHelper {
    public static final void handleBackPress(ScenratioActivity activity) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        if (activity.getMCanDirectBack$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            // The report is sent before finish() so the cached play, index and ad-rule helper are
            // read while the activity is still live.
            ProcessTraceHelper.reportEvent(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),
                    activity.getCachedShortPlay$com_zaldavik_drama_V1_10_2_11002__202607281509_release(),
                    activity.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release(),
                    activity.getAdRuleHelper$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
            activity.finish();
            return;
        }
        // While the native-ad flag is set, the press is absorbed and nothing else happens.
        if (activity.isShowNat$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            return;
        }
        Dialog dialog = activity.getRecommendFragmentDialog$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        // A showing recommendation dialog also absorbs the press; a null dialog falls through to
        // the coroutine.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Every other case goes to a coroutine in the activity's lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CachedPlayPreloadCoroutine2(activity, null));
    }

    public static final void requestStartupPermissions(ScenratioActivity activity) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        String[] permissions = new String[1];
        permissions[0] = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        // A granted permission ends the method before any tracker state is read or changed.
        if (SdkBootstrap.hasPermissions(activity, permissions))
            return;
        if (activity.isShowAnthology$com_zaldavik_drama_V1_10_2_11002__202607281509_release())
            return;
        if (activity.isShowEpisodeContinuation$com_zaldavik_drama_V1_10_2_11002__202607281509_release())
            return;
        boolean value = StartupTracker.INSTANCE.shouldShowToday(
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
        // After requesting, the same key is marked on the tracker; when the check fails, the skip
        // is only logged.
        if (value) {
            PermissionUtils.requestStoragePermissions(activity);
            StartupTracker.INSTANCE.markShownToday(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
        } else {
            Logger2.INSTANCE.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        }
    }
}
