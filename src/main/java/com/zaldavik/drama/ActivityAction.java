/*
 * Bundles six small actions for a DepstuffActivity into one Function0, chosen by the mode number
 * given at construction, and invoke runs the branch for that mode against the stored activity.
 * Modes 0 to 5 return the player ad policy items, route a back press, copy the loaded summary's
 * source id with a toast, start playback on the detail fragment, log an event then hide the top
 * and show an ad, or advance the ViewPager2 by one page. Any other mode shows a tip toast. Return
 * values differ by mode: a list, Unit, Boolean.TRUE, or null when no pager exists.
 */
package com.zaldavik.drama;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class ActivityAction implements Function0 {
    /**
     * Selects the branch in invoke; every value outside 0 to 5 falls to the default tip toast.
     */
    public final int mode;
    public final DepstuffActivity activity;

    public ActivityAction(DepstuffActivity depstuffActivity, int i) {
        this.mode = i;
        this.activity = depstuffActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ActivityLauncher2 activityLauncher2 = DepstuffActivity.Companion;
                return this.activity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release().getItems();
            case 1:
                ActivityLauncher2 activityLauncher22 = DepstuffActivity.Companion;
                ReflectionUtils.handleBackPressed(this.activity);
                return Unit.INSTANCE;
            case 2:
                ActivityLauncher2 activityLauncher23 = DepstuffActivity.Companion;
                DepstuffActivity depstuffActivity = this.activity;
                // The view model's current load state is cast to DramaSummary; if nothing has
                // loaded or the source id is null, the copy and toast are skipped, yet the branch
                // still returns Boolean.TRUE.
                DramaSummary u = (DramaSummary) ((ContentViewModel2) depstuffActivity.getViewModel()).loadState.getValue();
                if (u != null) {
                    String str = u.sourceId;
                    if (str != null) {
                        AppContextHolder.copyText(str);
                        byte[] bArr = {-118, -44, -125, -47, -112, -76, -118, -21, -121, -47, -68, -119, -118, -22, -101, -36, -128, -115, -119, -2, -114};
                        AppContextProvider.showToast(depstuffActivity, StringDecoder.xorDecode(bArr, ByteKeys.key));
                    }
                }
                return Boolean.TRUE;
            case 3:
                ShortPlayFragment u2 = this.activity.getDetailFragment$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                if (u2 != null) {
                    u2.startPlay();
                }
                return Unit.INSTANCE;
            case 4:
                byte[] bArr3 = {93, 83, 9, 4, 5, 1};
                String xorDecode = StringDecoder.xorDecode(bArr3, ByteKeys.key);
                Pair[] pairArr = new Pair[0];
                StartupTracker.trackEvent(xorDecode, pairArr);
                DepstuffActivity depstuffActivity2 = this.activity;
                depstuffActivity2.hideTop$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                // hideTop runs before the ad is requested, and the ad callback is a DetailCallback
                // in mode 3 bound to the same activity.
                AdConfig2.showAd(depstuffActivity2, ItemStyles.badgeStyle, new DetailCallback(depstuffActivity2, 3), 4);
                return Unit.INSTANCE;
            case 5:
                ViewPager2 u3 = this.activity.getViewPager2$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                Unit unit;
                if (u3 != null) {
                    // Moves forward one page with smooth scrolling, for example from page 2 to
                    // page 3, then re-enables swiping.
                    u3.setCurrentItem(u3.getCurrentItem() + 1, true);
                    u3.setUserInputEnabled(true);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                return unit;
            default:
                try {
                    Result.Companion companion = Result.Companion;
                    // Reads the first tip entry from the settings; if the list is empty or
                    // anything in the chain throws, the Throwable is wrapped in a failed Result
                    // and dropped, so no toast appears and Unit is still returned.
                    AppContextProvider.showToast(this.activity, AppContextProvider.getFormattedString(R.string.broanc, StartupTracker.getSettings().tips.entries.get(0)));
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
        }
    }
}
