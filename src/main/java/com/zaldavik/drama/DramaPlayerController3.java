/*
 * Supplies the immersive player's callbacks for one drama page, holding the fragment only weakly
 * so each callback first checks it still exists. onObtainPlayerControlViews builds the overlay
 * views and stores the player view that onPlayerReset and onEpisodeShared use later; before it
 * runs, those two calls do nothing. Clicking an episode opens another screen at the following
 * episode and closes the current activity.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.shortplay.api.PSSDK;

import j.drama.play.jowosdk.entity.response.DramaInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.counratin.passratio.Malcorp;
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class DramaPlayerController3 implements ImmersivePlayerListener {

    /**
     * Weak so this listener does not keep a destroyed fragment in memory; get() returns null once
     * it has been collected.
     */
    public final WeakReference<DramaPlayFragment> fragmentRef;
    public final DramaSummary config;
    public final DramaInfo dramaInfo;
    /**
     * Null until onObtainPlayerControlViews gets past its checks, and replaced by a new instance
     * on each such call.
     */
    public Malcorp playerView;

    public DramaPlayerController3(DramaPlayFragment fragment, DramaSummary config, DramaInfo dramaInfo) {
        this.config = config;
        this.dramaInfo = dramaInfo;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public boolean isPageSelected(int position) {
        return false;
    }

    @Override
    public void onPageScrolled(int position, int percent, int pixels) {
        DramaPlayFragment fragment = fragmentRef.get();
        if (fragment == null) return;
        // The position is stored as layoutMode and the percent as currentPosition; the percent
        // also becomes the config's progress when a config exists.
        fragment.layoutMode = position;
        fragment.currentPosition = percent;
        if (config != null) config.progress = percent;
    }

    @Override
    public void setOnPageChangeListener(int position, CoverSource source) {
        DramaPlayFragment fragment = fragmentRef.get();
        InflaurallBinding binding = fragment != null ? fragment.getBinding() : null;
        if (binding != null) {
            // Hides the fragment's container whenever a binding is available; neither argument is
            // used.
            ViewUtils3.makeGone(binding.container);
        }
    }

    @Override
    public List<View> onObtainPlayerControlViews() {
        DramaPlayFragment fragment = fragmentRef.get();
        if (fragment == null) return CollectionsKt.emptyList();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return CollectionsKt.emptyList();
        List<View> views = new ArrayList<>();
        // Without a config the player view cannot be built, so an empty list is returned, as for a
        // missing fragment or activity.
        if (config == null) return CollectionsKt.emptyList();
        this.playerView = new Malcorp(activity, null, 0, dramaInfo, config);
        // -1 by -1 is match-parent in both directions and gravity 17 is Gravity.CENTER, so the
        // player view fills and centers in its parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17;
        if (playerView != null) playerView.setLayoutParams(params);
        if (playerView != null) {
            views.add(playerView);
            playerView.setOnStartAnimating(new ClickListener4(this, 19));
        }
        // The cover layer follows the player view in the list, sized to fill its parent but fully
        // transparent from the start.
        Truscub coverLayer = new Truscub(activity);
        coverLayer.setAlpha(0f);
        coverLayer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        views.add(coverLayer);
        return views;
    }

    @Override
    public void onPlayerReset() {
        if (playerView != null) playerView.showCover();
    }

    @Override
    public void onEpisodeClicked(DramaInfo dramaInfo, int episodeIndex) {
        DramaPlayFragment fragment = fragmentRef.get();
        if (fragment == null) return;
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        int nextEpisode = episodeIndex + 1;
        // The episode count comes from the fragment's drama info, else the config, else 1; for
        // example, index 4 gives 5, which is capped to 3 when only 3 episodes exist.
        int totalEpisodes = (fragment.dramaInfo != null) ? fragment.dramaInfo.getDramaCount() : (config != null ? config.countEpisodes() : 1);
        int targetEpisode = Math.min(nextEpisode, totalEpisodes);
        String vidKey = DramaJsonHelper.buildVidKey(dramaInfo);
        ActivityLauncher2.launch(DepstuffActivity.Companion, activity, vidKey, targetEpisode, 0, false, false, 208);
        // The current activity is finished right after the launch, so it is removed rather than
        // left behind the new screen.
        activity.finish();
    }

    @Override
    public Function0 getCloseAction() {
        return new ClickListener4(this, 4);
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    public void onEpisodeSelected(DramaInfo dramaInfo, int episodeIndex) {
        DramaPlayFragment fragment = fragmentRef.get();
        if (fragment == null) return;
        dramaInfo.getVid();
    }

    @Override
    public void onPlaybackCompleted() {
    }

    @Override
    public void onVideoInfoFetched(PSSDK.VideoPlayInfo videoPlayInfo) {
    }

    @Override
    public void onEnterImmersiveMode() {
    }

    @Override
    public void onExitImmersiveMode() {
    }

    @Override
    public void onUnlockRequested(DramaInfo dramaInfo, int i, UnlockListener callback) {
    }

    @Override
    public void onEpisodeShared(DramaInfo dramaInfo, int i) {
        // Acts only once onObtainPlayerControlViews has created the player view.
        if (playerView != null) {
            playerView.onShortPlayPlayed();
        }
    }
}
