/*
 * Turns player callbacks into work on a TellaToFragment, which is held only through a weak
 * reference. Each callback first reads that reference and stops early if the fragment is gone. It
 * hides or shows the fragment's details panel, pushes progress into the fragment and the seek
 * view, and sends trace reports. Unlocking and blocking both depend on the fragment's view
 * lifecycle being RESUMED. When an episode completes on a visible, focused, resumed screen, it
 * launches DepstuffActivity. onObtainPlayerControlViews builds the overlay controls and creates
 * the seekView, so seek updates have no effect until it has run with a summary present.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.compitio.furnit.Autoble;
import zalrono.sticrea.bolbonus.compitio.furnit.Choleeris;
import zalrono.sticrea.bolbonus.compitio.furnit.Pretsca;
import zalrono.sticrea.bolbonus.desitim.infosanc.Subsscale;
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Smecircl;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class TellaToPlayerListener implements PlayerEventListener2 {

    /**
     * Held weakly so the listener does not keep a destroyed fragment in memory. Each callback
     * handles a cleared reference itself.
     */
    public final WeakReference fragmentRef;

    /**
     * Set only in onObtainPlayerControlViews, and only when the fragment has a timerCallback
     * summary. Until then it is null and the play and progress callbacks skip it.
     */
    public Smecircl seekView;

    /**
     * Counts onProgressChange calls that pass the guards. Nothing here resets it, so the trace
     * report on the fifth call happens once per listener.
     */
    public int progressTicks;

    /**
     * Receives the unlock callback that showAdIfNeed could not run because the view was not
     * resumed. A later deferral overwrites an earlier one.
     */
    public UnlockCallback unlockCallback;

    public TellaToPlayerListener(TellaToFragment fragment) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        fragmentRef = new WeakReference(fragment);
    }

    @Override
    public final void onOverScroll(int i) {
    }

    @Override
    public final void onItemSelected(int i, PlayerItem playerItem, int i2) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        // Selecting any item hides the details panel that onPlayFailed may have shown.
        TellaToFragment fragment = (TellaToFragment) fragmentRef.get();
        if (fragment == null) {
            return;
        }
        LinearLayout linearLayout = ((TellaToBinding) fragment.getBinding()).details;
        String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        ViewUtils3.makeGone(linearLayout);
    }

    @Override
    public final void onEnterImmersiveMode() {
    }

    @Override
    public final void onExitImmersiveMode() {
    }

    @Override
    public final void onShortPlayPlayed(ShortPlay2 state, int i, ShortPlayInfo info) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        String s1 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        TellaToFragment fragment = (TellaToFragment) this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // While ListUnwrapper.initialized is set, playback is paused instead of handled.
        // isDetached and the seek view are left untouched in that case.
        if (ListUnwrapper.initialized) {
            fragment.pausePlay();
            return;
        }
        // Clearing isDetached re-arms onVideoPlayCompleted. That method sets the flag to true when
        // it launches, so each play allows at most one launch.
        fragment.isDetached = false;
        Smecircl smecircl = this.seekView;
        if (smecircl != null) {
            smecircl.onShortPlayPlayed();
        }
        String sceneId = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        // Reports the value 6 under sceneId together with the fragment's current drama summary.
        ProcessTraceHelper.reportIntValue(sceneId, 6, fragment.timerCallback);
        Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY));
        String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        long l = state.id;
        String s3 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
    }

    @Override
    public final void onProgressChange(ShortPlay2 playerItem, int progress, int playerPos, int playerStatus) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        TellaToFragment fragment = (TellaToFragment) fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // Uses the same pause guard as onShortPlayPlayed, so no progress is stored while the flag
        // is set.
        if (ListUnwrapper.initialized) {
            fragment.pausePlay();
            return;
        }
        // progress is stored as playbackMode and playerPos as pendingStatus. The seek view
        // receives position and status.
        fragment.playbackMode = progress;
        fragment.pendingStatus = playerPos;
        Smecircl smecircl = this.seekView;
        if (smecircl != null) {
            smecircl.onProgressChanged(playerPos, playerStatus);
        }
        // Example: successive calls take the counter to 1, 2, 3, 4 and then 5, and only at 5 is
        // the log and trace sent. From 6 onward the equality fails and nothing more is reported.
        int i = this.progressTicks + 1;
        this.progressTicks = i;
        if (i == 5) {
            Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY));
            String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
            String sceneId = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
            ProcessTraceHelper.reportIntValue(sceneId, 6, fragment.timerCallback);
        }
    }

    @Override
    public final void showAdIfNeed(ShortPlay2 playerItem, int progress, UnlockCallback unlockEvent) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        String s1 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        Fragment fragment = (TellaToFragment) this.fragmentRef.get();
        // With no fragment there is nothing to wait for, so the unlock fires at once.
        if (fragment == null) {
            unlockEvent.onShortPlayUnlocked();
            return;
        }
        // The view lifecycle owner is null before the fragment's view exists and after it is
        // destroyed. A null owner, lifecycle or state all fall through to the deferred path.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment.getViewLifecycleOwnerLiveData().getValue();
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                Lifecycle.State currentState = lifecycle.getCurrentState();
                // A resumed view unlocks immediately. Any earlier state stores the callback
                // instead.
                if (currentState != null && currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY));
                    String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
                    unlockEvent.onShortPlayUnlocked();
                    return;
                }
            }
        }
        Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY));
        String s3 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        // Kept until the screen is resumed again
        this.unlockCallback = unlockEvent;
    }

    @Override
    public final boolean onPlayFailed(PlayError playError) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        TellaToFragment fragment = (TellaToFragment) fragmentRef.get();
        // Returns true on every path, including when the fragment or its host activity is gone.
        if (fragment == null || fragment.getHostActivity() == null) {
            return true;
        }
        Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY));
        String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        int i = playError.code;
        String s3 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        // The details panel is made visible and clickable. Throttled clicks run
        // activityActionFunction, built from the fragment and 0, through MultiActionFunction with
        // first argument 8.
        ActivityActionFunction activityActionFunction = new ActivityActionFunction(fragment, 0);
        String s4 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        LinearLayout linearLayout = ((TellaToBinding) fragment.getBinding()).details;
        ViewUtils3.makeVisible(linearLayout);
        ViewUtils3.setThrottledClickListener(linearLayout, new MultiActionFunction(8, activityActionFunction, linearLayout));
        return true;
    }

    @Override
    public final void onSubtitleTracksChanged(List list) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
    }

    @Override
    public final boolean isNeedBlock(ShortPlay2 playerItem, int progress) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        Fragment fragment = (TellaToFragment) this.fragmentRef.get();
        // A missing fragment means no block. This differs from showAdIfNeed, which unlocks in that
        // case.
        if (fragment == null) {
            return false;
        }
        // Blocked unless the view lifecycle is resumed
        boolean value = true;
        // Uses the same resumed check as showAdIfNeed. A null owner, lifecycle or state leaves the
        // result true.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment.getViewLifecycleOwnerLiveData().getValue();
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                Lifecycle.State currentState = lifecycle.getCurrentState();
                if (currentState != null && currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    value = false;
                }
            }
        }
        Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY));
        String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        long l = playerItem.id;
        String s3 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        String s4 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        String s5 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        return value;
    }

    @Override
    public final void onVideoInfoFetched(ShortPlay2 state, int playbackMode, VideoPlayInfo videoPlayInfo) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        TellaToFragment fragment = (TellaToFragment) fragmentRef.get();
        if (fragment != null) {
            Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY));
            String s3 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
            // Switch to the last listed resolution if it is not the current one
            Resolution2 resolution = (Resolution2) CollectionsKt.lastOrNull(videoPlayInfo.supportedResolutions);
            // Example: with supported resolutions [a, b, c] and current b, c is applied. An empty
            // list gives null, and a current c matches, so both return without change. The match
            // is by reference.
            if (resolution == null || resolution == videoPlayInfo.currentResolution) {
                return;
            }
            // When playerView is null, the resolution switch is skipped without notice.
            Adminaximu videoView = fragment.playerView;
            if (videoView != null) {
                videoView.setResolution(resolution);
            }
        }
    }

    @Override
    public final void onVideoPlayStateChanged(ShortPlay2 state, int playbackMode, int pendingStatus) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        // Only logs. No fragment or listener state changes here.
        Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY));
        String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        long l = state.id;
        String s3 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        String s4 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
    }

    @Override
    public final void onVideoPlayCompleted(ShortPlay2 source, int playbackMode) {
        String s = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
        TellaToFragment fragment = (TellaToFragment) fragmentRef.get();
        if (fragment != null) {
            // The guards run in order: already launched, fragment not added or hidden or removing,
            // not resumed, activity missing or finishing or destroyed, window unfocused. Each logs
            // TAG and returns without launching.
            if (fragment.isDetached) {
                Logger2.logger.log(TellaToFragment.TAG);
                String s2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
                return;
            }
            if (!fragment.isAdded() || fragment.isDetached() || fragment.isRemoving() || !fragment.isVisible()) {
                Logger2.logger.log(TellaToFragment.TAG);
                String s3 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
                return;
            }
            if (!fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                Logger2.logger.log(TellaToFragment.TAG);
                String s4 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
                return;
            }
            Activity activity = fragment.getHostActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                Logger2.logger.log(TellaToFragment.TAG);
                String s5 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
                return;
            }
            // An activity without window focus, for example one covered by a dialog, does not
            // launch the next screen.
            if (!activity.hasWindowFocus()) {
                Logger2.logger.log(TellaToFragment.TAG);
                String s6 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
                return;
            }
            FragmentActivity fragmentActivity = fragment.getHostActivity();
            if (fragmentActivity != null) {
                // Set before launching so that repeated completion callbacks return at the first
                // guard until onShortPlayPlayed clears the flag.
                fragment.isDetached = true;
                String sceneCode = StringDecoder.xorDecode(new byte[]{}, ByteKeys.KEY);
                ProcessTraceHelper.reportIntValue(sceneCode, 6, fragment.timerCallback);
                ActivityLauncher2 activityLauncher2 = DepstuffActivity.Companion;
                DramaSummary summary = fragment.timerCallback;
                String shortPlayId = summary != null ? summary.sourceId : null;
                // Passes playbackMode + 1, so completing at 3 passes 4. shortPlayId is null when
                // the fragment has no summary. The remaining arguments are passed through as they
                // are.
                ActivityLauncher2.launch(activityLauncher2, fragmentActivity, shortPlayId, playbackMode + 1, 0, fragment.isPlaybackPrepared, false, 216);
            }
        }
    }

    @Override
    public final List onObtainPlayerControlViews() {
        // Returns an empty list when the fragment or its host activity is gone. In that case no
        // controls are built and seekView is not created.
        TellaToFragment fragment = (TellaToFragment) fragmentRef.get();
        if (fragment == null) {
            return CollectionsKt.emptyList();
        }
        FragmentActivity activity = fragment.getHostActivity();
        if (activity == null) {
            return CollectionsKt.emptyList();
        }
        // Every control is created inside the scenoilag theme wrapped around the host activity.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, R.style.scenoilag);
        ArrayList arrayList = new ArrayList();
        Choleeris like = new Choleeris(contextThemeWrapper);
        like.setId(R.id.play_collect_view);
        like.setCachedShortPlay(fragment.timerCallback);
        ShortPlay2 source = fragment.playbackStateHolder;
        // The collected state is false when the fragment has no playbackStateHolder.
        like.setCollectedState(source != null ? source.isCollected : false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(32));
        // 8388693 is Gravity.BOTTOM | Gravity.END. With bottom margins of 221dp and 165dp, the two
        // 32dp buttons stack at the bottom-right, 16dp from the edge with a 24dp gap between them
        // (221 − 165 − 32).
        layoutParams.gravity = 8388693;
        layoutParams.bottomMargin = DimensionUtils.dpToPx(221);
        layoutParams.rightMargin = DimensionUtils.dpToPx(16);
        like.setLayoutParams(layoutParams);
        // ControlClickListener arguments 0 and 1 choose separate handlers for the collect button
        // and the episodes button.
        like.setOnClick(new ControlClickListener(this, activity, 0));
        arrayList.add(like);
        Pretsca episodes = new Pretsca(contextThemeWrapper);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(32));
        params.gravity = 8388693;
        params.bottomMargin = DimensionUtils.dpToPx(165);
        params.rightMargin = DimensionUtils.dpToPx(16);
        episodes.setLayoutParams(params);
        episodes.setShowChooseIndexDialog(new ControlClickListener(this, activity, 1));
        arrayList.add(episodes);
        Subsscale loading = new Subsscale(contextThemeWrapper);
        FrameLayout.LayoutParams loadingLayoutParams = new FrameLayout.LayoutParams(DimensionUtils.dpToPx(50), DimensionUtils.dpToPx(50));
        // Gravity 17 is CENTER, so the 50dp Subsscale sits in the middle of the player.
        loadingLayoutParams.gravity = 17;
        loading.setLayoutParams(loadingLayoutParams);
        arrayList.add(loading);
        Autoble dialogLoading = new Autoble(contextThemeWrapper);
        // Fills the parent, since -1 is MATCH_PARENT, and starts fully transparent.
        dialogLoading.setAlpha(0.0f);
        dialogLoading.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        arrayList.add(dialogLoading);
        DramaSummary summary = fragment.timerCallback;
        // When a summary exists, a new Smecircl replaces seekView on each call. Without one, a
        // seekView from an earlier call is reused.
        if (summary != null) {
            this.seekView = new Smecircl(contextThemeWrapper, summary);
        }
        Smecircl seekView = this.seekView;
        if (seekView != null) {
            seekView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            // Seek events go to ActionDispatcher3 and title clicks go to TaskWrapper, both bound
            // to this listener.
            seekView.setOnSeekListener((kotlin.jvm.functions.Function1) new ActionDispatcher3(this, 0));
            seekView.setClickTitle(new TaskWrapper(0, this, activity));
        }
        // The list order is collect button, episodes button, loading view, dialog overlay, and
        // then the seek view last.
        if (seekView != null) {
            arrayList.add(seekView);
        }
        return arrayList;
    }
}
