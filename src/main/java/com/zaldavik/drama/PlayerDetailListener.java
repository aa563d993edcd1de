/*
 * Receives playback callbacks from the short-play SDK's detail page and forwards them to a player
 * fragment held through a weak reference. Each callback does nothing once the fragment has been
 * collected. The listener pauses playback when the view model's lifecycle state is not RESUMED. It
 * reapplies the player's playback state after play and state changes, switches to the first listed
 * resolution, starts play again on completion and records progress. No episode is reported as
 * blocked, and unlock is reported at once.
 */
package com.zaldavik.drama;

import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment;
import com.ss.ttvideoengine.Resolution;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class PlayerDetailListener implements PSSDK.ShortPlayDetailPageListener {
    /**
     * The reference is weak so this listener does not keep the fragment reachable; every use must
     * null-check get().
     */
    public final WeakReference<DramaPlayerFragment5> playerRef;

    public PlayerDetailListener(DramaPlayerFragment5 player) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        this.playerRef = new WeakReference<>(player);
    }

    @Override
    public void onShortPlayPlayed(ShortPlay shortPlay, int index, EpisodeData episodeData) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        DramaPlayerFragment5 player = playerRef.get();
        if (player != null) {
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            Objects.toString(shortPlay);
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            // Any state other than RESUMED pauses playback right away, so an episode that starts
            // while the screen is not resumed does not keep playing.
            if (player.getShortPlayViewModel().getLifecycleStateFlow().getValue() != Lifecycle.State.RESUMED) {
                player.pausePlay();
            }
            // A null playback state means there is nothing to reapply.
            Payload2 options = player.getPlaybackState();
            if (options != null) {
                player.applyPlaybackState(options);
            }
        }
    }

    @Override
    public void onVideoInfoFetched(ShortPlay shortPlay, int index, PSSDK.VideoPlayInfo videoInfo) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        DramaPlayerFragment5 player = playerRef.get();
        if (player != null) {
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            Resolution[] resolutions = videoInfo.supportResolutions;
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            // The first entry of supportResolutions is the target; an empty array gives null, and
            // nothing changes.
            Resolution bestResolution = ArraysKt.firstOrNull(resolutions);
            // The switch is skipped when already at the target. For example, with [A, B] and
            // current A nothing happens; with current B the fragment switches to A.
            if (bestResolution != null && bestResolution != videoInfo.currentResolution) {
                ShortPlayDetailFragment fragment = player.detailFragment;
                if (fragment != null) {
                    fragment.setResolution(bestResolution);
                }
            }
        }
    }

    @Override
    public void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        DramaPlayerFragment5 player = playerRef.get();
        if (player != null) {
            Logger2 logger = Logger2.logger;
            String message = StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            logger.log(message);
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            Objects.toString(shortPlay);
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
            // The same reapply step as in onShortPlayPlayed runs after every play-state change.
            Payload2 options = player.getPlaybackState();
            if (options != null) {
                player.applyPlaybackState(options);
            }
        }
    }

    @Override
    public void showAdIfNeed(ShortPlay shortPlay, int index, PSSDK.ShortPlayBlockResultListener resultListener) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        // Reports the episode unlocked immediately on every request, without any other step.
        resultListener.onShortPlayUnlocked();
    }

    @Override
    public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        // Returns true while the fragment is still alive and false after it has been collected;
        // the error info is not inspected.
        return this.playerRef.get() != null;
    }

    @Override
    public boolean isNeedBlock(ShortPlay shortPlay, int index) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        // No episode is ever reported as needing a block.
        return false;
    }

    @Override
    public void onVideoPlayCompleted(ShortPlay shortPlay, int index) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        DramaPlayerFragment5 player = playerRef.get();
        if (player != null) {
            ShortPlayDetailFragment fragment = player.detailFragment;
            if (fragment != null) {
                // When an episode completes, the detail fragment, if present, is told to start
                // playing.
                fragment.startPlay();
            }
        }
    }

    @Override
    public void onProgressChange(ShortPlay shortPlay, int index, int progress, int duration) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        DramaPlayerFragment5 player = playerRef.get();
        if (player != null) {
            // Stores the latest progress in savedPosition, overwriting the previous value;
            // duration is ignored.
            player.savedPosition = progress;
        }
    }

    @Override
    public void onItemSelected(int index, PSSDK.ShortPlayDetailPageListener.ItemType itemType, int position) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
    }

    @Override
    public void onEnterImmersiveMode() {
    }

    @Override
    public void onExitImmersiveMode() {
    }

    @Override
    public void onOverScroll(int direction) {
    }

    @Override
    public List onObtainPlayerControlViews() {
        // Returns an empty list, so no extra control views are supplied.
        return CollectionsKt.emptyList();
    }
}
