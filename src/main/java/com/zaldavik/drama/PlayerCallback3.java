/*
 * Handles immersive player callbacks for a DramaPlayerFragment4, which it reaches only through a
 * weak reference, and most callbacks stop early once the fragment is gone.
 * onObtainPlayerControlViews() builds the overlay controls and stores the collect view and
 * progress view in fields. onPageScrolled() and setOnPageChangeListener() pass position and
 * selection to those stored views, so they have no view to update until the controls are built.
 * onEpisodeClicked() opens DepstuffActivity only after a chain of fragment and activity state
 * checks. onEpisodeShared() re-enables those clicks.
 */
package com.zaldavik.drama;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.ss.ttvideoengine.Resolution;

import j.drama.play.jowosdk.entity.response.DramaInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.counratin.passratio.Fieabl;
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato;
import zalrono.sticrea.bolbonus.counratin.passratio.Padbre;
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub;
import zalrono.sticrea.bolbonus.counratin.passratio.Wittee;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class PlayerCallback3 implements ImmersivePlayerListener {
    /**
     * May be null. In that case no progress view is created here, and setOnPageChangeListener()
     * skips its update.
     */
    public final DramaSummary summary;

    public final WeakReference<DramaPlayerFragment4> fragmentRef;

    /** The log tag of this page's listener (a hidden value), as DramaCallback2 logs under it. */
    public final String tag = StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);

    /**
     * Points to the same object as progressView once the controls are built. onPageScrolled()
     * reads it through its ProgressChangeListener type.
     */
    public Wittee progressTrackView;
    public Fieabl collectView;

    public Wittee progressView;

    /**
     * Counts scroll callbacks that arrive while not paused. The report below runs only when the
     * count equals exactly 5, so it fires at most once per listener.
     */
    public int progressTicks;

    public PlayerCallback3(DramaPlayerFragment4 fragment, DramaSummary summary) {
        // decoded strings are discarded throughout this class
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        this.summary = summary;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @NonNull
    @Override
    public List onObtainPlayerControlViews() {
        DramaPlayerFragment4 fragment = fragmentRef.get();
        // Returns an empty list rather than null when the fragment or its activity is gone, so the
        // player receives no controls.
        if (fragment == null) return CollectionsKt.emptyList();


        FragmentActivity owner = fragment.getActivity();
        if (owner == null) {
            return CollectionsKt.emptyList();
        }
        List<View> allViews = new ArrayList<>();
        Fieabl collect = new Fieabl(owner, null);
        // Sizes and margins are in dp converted to pixels. The collect button sits 221dp above the
        // bottom and the episode chooser 165dp above it, both 16dp from the right edge, so the two
        // stack vertically.
        FrameLayout.LayoutParams collectParam = new FrameLayout.LayoutParams(DimensionUtils.dp(32), DimensionUtils.dp(32));
        collectParam.gravity = Gravity.END | Gravity.BOTTOM;
        collectParam.bottomMargin = DimensionUtils.dp(221);
        collectParam.rightMargin = DimensionUtils.dp(16);
        collect.setLayoutParams(collectParam);
        this.collectView = collect;
        // The collect click uses DramaCallback2 with kind 1, and the progress title below uses
        // kind 0. Both are bound to this listener and the activity.
        collect.setOnClick(new DramaCallback2(this, owner, 1));
        allViews.add(collect);

        Padbre episodeChoose = new Padbre(owner);
        FrameLayout.LayoutParams episodeChooseParam = new FrameLayout.LayoutParams(DimensionUtils.dp(32), DimensionUtils.dp(32));
        episodeChooseParam.gravity = Gravity.END | Gravity.BOTTOM;
        episodeChooseParam.bottomMargin = DimensionUtils.dp(165);
        episodeChooseParam.rightMargin = DimensionUtils.dp(16);
        episodeChoose.setLayoutParams(episodeChooseParam);
        episodeChoose.setShowChooseIndexDialog((kotlin.jvm.functions.Function2) new ActionFunction(2, this, owner));
        allViews.add(episodeChoose);

        // The buffering indicator is themed with R.style.scenoilag through ContextThemeWrapper and
        // is 50dp square, centred.
        View bufferView = new Libuato(new ContextThemeWrapper(owner, R.style.scenoilag), null);

        FrameLayout.LayoutParams bufferParam = new FrameLayout.LayoutParams(DimensionUtils.dp(50), DimensionUtils.dp(50));
        bufferParam.gravity = Gravity.CENTER;
        bufferView.setLayoutParams(bufferParam);
        allViews.add(bufferView);

        View doubleTapView = new Truscub(owner, null);
        // Alpha 0 hides this full-screen view visually while it still covers the player area.
        doubleTapView.setAlpha(0f);
        doubleTapView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        allViews.add(doubleTapView);

        // progressView is replaced only when summary is non-null. Otherwise it keeps what an
        // earlier call stored, which is null on the first call.
        if (summary != null) {
            progressView = new Wittee(owner, summary);
        }
        if (progressView != null) {
            progressView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            progressView.setOnStopTrackingTouch((kotlin.jvm.functions.Function1) new ActionDispatcher3(this, 17));
            progressView.setClickTitle(new DramaCallback2(this, owner, 0));
            progressTrackView = progressView;
        }

        if (progressView != null) {
            allViews.add(progressView);
        }

        return allViews;
    }

    @Override
    public Function0 getCloseAction() {
        return new LazyInitializer(this, 18);
    }

    @Override
    public void onVideoInfoFetched(@NonNull PSSDK.VideoPlayInfo videoPlayInfo) {
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        if (fragmentRef.get() == null) return;

        Resolution[] resolutions = videoPlayInfo.supportResolutions;
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        // lastOrNull returns null for an empty resolutions array instead of throwing.
        Resolution lastResolution = ArraysKt.lastOrNull(resolutions);
    }

    @Override
    public void onEnterImmersiveMode() {

    }

    @Override
    public void onExitImmersiveMode() {

    }

    @Override
    public void onUnlockRequested(@NonNull DramaInfo dramaInfo, int index, @NonNull final UnlockListener unlockRequest) {
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
    }

    @Override
    public void onEpisodeClicked(@NonNull DramaInfo dramaInfo, int rawIndex) {
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        DramaPlayerFragment4 fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // autoPlay acts as a latch. Once a launch below sets it to true, further clicks return
        // here until onEpisodeShared() sets it back to false.
        if (fragment.autoPlay) {
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            return;
        }
        // Before a new screen opens, the fragment must be attached, visible and resumed, and its
        // activity must be alive and focused. Each failed check simply returns.
        if (!fragment.isAdded() || fragment.isDetached() || fragment.isRemoving() || !fragment.isVisible()) {
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            return;
        }
        if (!fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            return;
        }
        Activity focusActivity = fragment.getActivity();
        // A null activity passes this check, and the owner check below stops it.
        if (focusActivity != null && !focusActivity.hasWindowFocus()) {
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
            return;
        }
        FragmentActivity owner = fragment.getActivity();
        if (owner != null) {
            // The latch is set before launching, so a second click that arrives during the launch
            // is dropped.
            fragment.autoPlay = true;
            ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[]{}, DecoderKey.key), 6, summary);
            // rawIndex is 0-based and the launch receives rawIndex + 1, so a click on the first
            // episode (0) passes 1. The started flag comes from the fragment.
            ActivityLauncher2.launch(DepstuffActivity.Companion, owner, DramaJsonHelper.buildVidKey(dramaInfo), rawIndex + 1, 0, fragment.started, false, 216);
        }
    }

    @Override
    public void onEpisodeShared(@NonNull DramaInfo dramaInfo, int index) {
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        DramaPlayerFragment4 fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // While ListUnwrapper.initialized is set, playback is paused and none of the state below
        // changes. onPageScrolled() follows the same rule.
        if (ListUnwrapper.initialized) {
            fragment.pausePlay();
            return;
        }
        // Clears the latch that onEpisodeClicked() sets, allowing another launch.
        fragment.autoPlay = false;

        if (progressView != null) {
            progressView.onShortPlayPlayed();
        }

        ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[]{}, DecoderKey.key), 6, summary);
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        dramaInfo.getVid();
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
    }

    @Override
    public void onEpisodeSelected(@NonNull DramaInfo dramaInfo, int index) {
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        dramaInfo.getVid();
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
    }

    @Override
    public void onPageScrolled(int playerMode, int rawIndex, int pos) {
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        DramaPlayerFragment4 fragment = fragmentRef.get();
        if (fragment != null) {
            if (ListUnwrapper.initialized) {
                fragment.pausePlay();
                return;
            }

            // Stores the player mode and index in the fragment before passing the position on to
            // the progress view.
            fragment.playerMode = playerMode;
            fragment.dramaIndex = rawIndex;
            ProgressChangeListener progressTrackView = this.progressTrackView;
            if (progressTrackView != null) {
                progressTrackView.onProgressChanged(rawIndex, pos);
            }
            // The count is incremented before the test, so the report fires when it goes from 4 to
            // 5. Later scrolls push it past 5 and never report again.
            if (++progressTicks == 5) {
                StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
                StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
                ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[]{}, DecoderKey.key), 6, summary);
            }
        }
    }

    @Override
    public boolean isPageSelected(int index) {
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        // Returns false for every index.
        return false;
    }

    @Override
    public void setOnPageChangeListener(int index, @NonNull CoverSource resCoverSource) {
        StringDecoder.xorDecode(new byte[]{}, DecoderKey.key);
        // Both checks are needed: summary can be null from construction, and collectView is null
        // until the controls are obtained.
        if (summary != null && collectView != null) {

            collectView.onSelected(summary, index);
        }
    }

    @Override
    public void onDataRefreshed() {

    }

    @Override
    public void onPlayerReset() {

    }

    @Override
    public void onPlaybackCompleted() {

    }

}
