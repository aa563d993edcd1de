/*
 * Listens to the short-play detail page and keeps playback moving. It writes the index of each
 * episode that starts playing into the shared StreamState. When an episode completes, it tells the
 * fragment stored there to play the next index. When video info reports a current resolution other
 * than the first supported one, it switches to that first one. It never blocks an episode, unlocks
 * at once when an ad would be shown, adds no player controls, and answers true for every play
 * failure. The fragment in StreamState may be null, and then the advance and resolution steps do
 * nothing.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment;
import com.ss.ttvideoengine.Resolution;

import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ShortPlayDetailListener4 implements PSSDK.ShortPlayDetailPageListener {
    /**
     * This listener writes host.state and reads host.source.
     */
    public final StreamState host;

    public ShortPlayDetailListener4(StreamState streamState) {
        this.host = streamState;
    }

    @Override
    public final boolean isNeedBlock(ShortPlay shortPlay, int index) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        // Answers false for every play and index.
        return false;
    }

    @Override
    public final void onEnterImmersiveMode() {
    }

    @Override
    public final void onExitImmersiveMode() {
    }

    @Override
    public final void onItemSelected(int position, PSSDK.ShortPlayDetailPageListener.ItemType itemType, int index) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
    }

    @Override
    public final List onObtainPlayerControlViews() {
        // No extra player control views are supplied.
        return CollectionsKt.emptyList();
    }

    @Override
    public final void onOverScroll(int direction) {
    }

    @Override
    public final boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        // Answers true for every error.
        return true;
    }

    @Override
    public final void onProgressChange(ShortPlay shortPlay, int index, int currentPositionMillis, int totalDurationMillis) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
    }

    @Override
    public final void onShortPlayPlayed(ShortPlay shortPlay, int index, EpisodeData episodeData) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        Objects.toString(shortPlay);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        // Holds the index of the episode that most recently started. This is the only place here
        // that writes it.
        host.state = index;
    }

    @Override
    public final void onVideoInfoFetched(ShortPlay shortPlay, int currentIndex, PSSDK.VideoPlayInfo videoPlayInfo) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        Resolution[] resolutions = videoPlayInfo.supportResolutions;
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        // firstOrNull returns null for an empty array, so an empty list of supported resolutions
        // leaves the resolution unchanged.
        Resolution firstResolution = ArraysKt.firstOrNull(resolutions);
        // Resolutions are compared by identity. For example, with supported [high, low] and
        // current low, the fragment switches to high. With current high, nothing changes.
        if (firstResolution != null && firstResolution != videoPlayInfo.currentResolution) {
            ShortPlayDetailFragment fragment = host.source;
            if (fragment != null) {
                fragment.setResolution(firstResolution);
                return;
            }
            return;
        }
    }

    @Override
    public final void onVideoPlayCompleted(ShortPlay shortPlay, int index) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        ShortPlayDetailFragment fragment = host.source;
        if (fragment != null) {
            // No upper bound is checked. After index 4 completes, index 5 is requested, and the
            // fragment decides what happens after the last episode.
            fragment.startPlayIndex(index + 1);
            return;
        }
    }

    @Override
    public final void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        Objects.toString(shortPlay);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
    }

    @Override
    public final void showAdIfNeed(ShortPlay shortPlay, int currentIndex, PSSDK.ShortPlayBlockResultListener shortPlayBlockResultListener) {
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ListenerKeys.key);
        // Unlocks straight away without showing anything first.
        shortPlayBlockResultListener.onShortPlayUnlocked();
    }
}
