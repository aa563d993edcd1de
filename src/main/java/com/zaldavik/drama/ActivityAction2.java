/*
 * Wraps nine actions on a LatenlatActivity as a Kotlin Function0, and the step field set at
 * construction picks which branch invoke runs. The branches start detail playback, log an event
 * and show an ad, evaluate the player ad policy, run back handling, copy the loaded source id,
 * show a formatted settings toast, or advance the view pager. Return values differ by branch:
 * Unit, Boolean.TRUE, the policy result, or null when no pager is found.
 */
package com.zaldavik.drama;

import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.Reference;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;
import zalrono.sticrea.bolbonus.counratin.Tracvei;

public final class ActivityAction2 implements Function0 {
    public final LatenlatActivity activity;
    /**
     * Read on every invoke. Values 0 to 7 pick a case, and any other value runs the default
     * branch, including the 8 that the two-argument constructor sets.
     */
    public final int step;

    // This constructor always selects the default action; page is the pager position it is built at.
    public ActivityAction2(LatenlatActivity latenlatActivity, int page) {
        this.step = 8;
        this.activity = latenlatActivity;
    }

    /**
     * Takes the step directly, so callers can choose any branch.
     */
    public ActivityAction2(LatenlatActivity latenlatActivity, int step, byte marker) {
        this.step = step;
        this.activity = latenlatActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                // Both the reference and its referent may be null. In either case playback is
                // skipped and Unit is still returned.
                Reference detailFragmentRef =
                        this.activity.getDetailFragmentRef$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                if (detailFragmentRef != null) {
                    Tracvei tracvei = (Tracvei) detailFragmentRef.get();

                    if (tracvei != null) {
                        tracvei.startPlay();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                StartupTracker.INSTANCE
                        .getClass();
                // The event is tracked first. The top area is then hidden before the ad is
                // requested with the badge style and an ActivityEventHandler2 built with selector
                // 1.
                StartupTracker.trackEvent(
                        StringDecoder.xorDecode(
                                new byte[0], ByteKeys.key),
                        new Pair[0]);

                this.activity.hideTop$com_zaldavik_drama_V1_10_2_11002__202607281509_release();

                AdConfig2.showAd(
                        this.activity,
                        ItemStyles.badgeStyle,
                        new ActivityEventHandler2(this.activity, 1),
                        4);

                return Unit.INSTANCE;
            case 2:
                LatenlatActivity.Companion companion = LatenlatActivity.Companion;

                // Unlike most branches, this returns whatever the player ad policy's evaluate
                // yields.
                return this.activity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                        .evaluate();
            case 3:
                LatenlatActivity.Companion companion2 = LatenlatActivity.Companion;

                ActivityBackHandler.handleBack(this.activity);

                return Unit.INSTANCE;

            case 4:
                DramaSummary dramaSummary;
                LatenlatActivity.Companion companion3 = LatenlatActivity.Companion;

                // The cast throws ClassCastException if loadState holds another type. A null
                // summary or a null sourceId skips both the copy and the toast.
                dramaSummary = (DramaSummary)
                        ((ContentViewModel2) this.activity.viewModel.getValue())
                        .loadState
                        .getValue();

                if (dramaSummary != null) {
                    String sourceId = dramaSummary.sourceId;
                    if (sourceId != null) {

                        AppContextHolder.copyText(sourceId);

                        AppContextProvider.showToast(
                                this.activity,
                                StringDecoder.xorDecode(
                                        new byte[0], ByteKeys.key));
                    }
                }

                // TRUE is returned even when nothing was copied.
                return Boolean.TRUE;

            case 5:
                // Any exception here is caught, such as get(0) on an empty values list, so the
                // branch still returns Unit.
                try {
                    StartupTracker.INSTANCE
                            .getClass();

                    String msg = AppContextProvider.getFormattedString(
                            R.string.broanc,
                            StartupTracker.getSettings().config.values
                                    .get(0));

                    AppContextProvider.showToast(
                            this.activity,
                            msg);

                } catch (Throwable th) {

                    ResultKt.createFailure(th);
                }

                return Unit.INSTANCE;
            case 6:
                ViewPager2 viewPager2;

                viewPager2 = DramaViewUtils.findViewPager(this.activity);

                // Stays null when no pager is found, so the caller gets null instead of Unit.
                Unit unit2 = null;

                if (viewPager2 != null) {
                    // Scrolls smoothly to the next page and re-enables swiping. ViewPager2 clamps
                    // an index past the last item to the adapter range.
                    viewPager2.setCurrentItem(
                            viewPager2.getCurrentItem() + 1,
                            true);

                    viewPager2.setUserInputEnabled(true);

                    unit2 = Unit.INSTANCE;
                }

                return unit2;
            case 7:
                // Same steps and the same exception handling as case 5.
                try {
                    StartupTracker.INSTANCE
                            .getClass();

                    String msg = AppContextProvider.getFormattedString(
                            R.string.broanc,
                            StartupTracker.getSettings().config.values
                                    .get(0));

                    AppContextProvider.showToast(
                            this.activity,
                            msg);

                } catch (Throwable th) {

                    ResultKt.createFailure(th);
                }

                return Unit.INSTANCE;
            default:
                // Works like case 6, but when a pager exists it also sets Logger2's thread-local
                // value before moving and marks the activity's last ad-scene token handled
                // afterwards. A missing pager returns null and does none of this.
                ViewPager2 pager = DramaViewUtils.findViewPager(this.activity);

                if (pager != null) {

                    Logger2.logger
                            .setThreadLocalForAll(
                                    StringDecoder.xorDecode(
                                            new byte[0], ByteKeys.key));
                    StringDecoder.xorDecode(new byte[0], ByteKeys.key);

                    pager.setCurrentItem(
                            pager.getCurrentItem() + 1, true);

                    pager.setUserInputEnabled(true);

                    Token token = this.activity.getLastShowAdScene$com_zaldavik_drama_V1_10_2_11002__202607281509_release();

                    // A null token is simply skipped, and the branch still returns Unit.
                    if (token != null) {
                        token.setHandled(true);
                    }

                    return Unit.INSTANCE;
                }

                return null;
        }
    }
}
