/*
 * Forwards player events to a ShortPlayDetailFragment2 held only through a WeakReference. Once
 * that fragment is collected, the methods that use it do nothing, and onPlayFailed reports false.
 * Progress sets the fragment's index, while start and state-change events re-apply the current
 * play state. The first offered resolution is pushed to the detail fragment, errors go to the
 * fragment, and completion calls startPlay. Ad gating always unlocks at once, and isNeedBlock
 * always returns false. The overscroll and immersive-mode hooks do nothing, and the control-view
 * hook returns an empty list.
 */
package com.zaldavik.drama;

import androidx.lifecycle.Lifecycle;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;
import com.ss.ttvideoengine.Resolution;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class WeakPlayerListener implements PlayerCallback {
    /**
     * Each callback reads the reference once into a local variable, so the fragment cannot be
     * cleared between the null check and its use.
     */
    public final WeakReference<ShortPlayDetailFragment2> playerRef;

    public WeakPlayerListener(ShortPlayDetailFragment2 playInfoFragment) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        this.playerRef = new WeakReference<>(playInfoFragment);
    }

    @Override
    public void onItemSelected(int position, PlayerItem item, int controller) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
    }

    @Override
    public void onProgressChange(ParcelableRecord2 item, int position, int progress, int duration) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        ShortPlayDetailFragment2 playInfoFragment = this.playerRef.get();
        if (playInfoFragment != null) {
            playInfoFragment.setIndex(progress);
        }
    }

    @Override
    public void onShortPlayPlayed(ParcelableRecord2 item, int position, EpisodeInfo episodeInfo) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        ShortPlayDetailFragment2 playInfoFragment = this.playerRef.get();
        if (playInfoFragment != null) {
            Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, key));
            StringDecoder.xorDecode(new byte[]{}, key);
            StringDecoder.xorDecode(new byte[]{}, key);
            // If playback starts while the fragment's lifecycle flow is anything but RESUMED, for
            // example STARTED, it is paused at once. The play state below is re-applied either
            // way.
            if (((ScreenViewModel) playInfoFragment.getPlayerViewModel().getValue()).getLifecycleStateFlow().getValue() != Lifecycle.State.RESUMED) {
                playInfoFragment.pausePlay();
            }
            // getCurrentPlayState may return null, in which case nothing is applied.
            Payload2 payload = playInfoFragment.getCurrentPlayState();
            if (payload != null) {
                playInfoFragment.applyPlayState(payload);
            }
        }
    }

    @Override
    public boolean onPlayFailed(ErrorResult error) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        ShortPlayDetailFragment2 playInfoFragment = this.playerRef.get();
        if (playInfoFragment != null) {
            playInfoFragment.handleEvent(error);
            return true;
        }
        return false;
    }

    @Override
    public boolean isNeedBlock(ParcelableRecord2 item, int position) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        return false;
    }

    @Override
    public void onVideoInfoFetched(ParcelableRecord2 item, int position, ResolutionInfo resolutionInfo) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        ShortPlayDetailFragment2 playInfoFragment = this.playerRef.get();
        if (playInfoFragment != null) {
            Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, key));
            StringDecoder.xorDecode(new byte[]{}, key);
            Resolution[] resolutionArr = resolutionInfo.resolutions;
            StringDecoder.xorDecode(new byte[]{}, key);
            // firstOrNull yields null for an empty array, which skips the change. The first entry
            // is applied only when it differs from the current one: with [A, B] and current B, A
            // is set, while with current A nothing changes.
            Resolution resolution = (Resolution) ArraysKt.firstOrNull(resolutionArr);
            if (resolution != null && resolution != resolutionInfo.current) {
                // getDetailFragment may return null, in which case the resolution is not set.
                PremiumShortPlayDetailFragment shortPlayDetailFragment = playInfoFragment.getDetailFragment();
                if (shortPlayDetailFragment != null) {
                    shortPlayDetailFragment.setResolution(resolution);
                }
            }
        }
    }

    @Override
    public void onVideoPlayStateChanged(ParcelableRecord2 item, int position, int state) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        ShortPlayDetailFragment2 playInfoFragment = this.playerRef.get();
        if (playInfoFragment != null) {
            Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, key));
            StringDecoder.xorDecode(new byte[]{}, key);
            StringDecoder.xorDecode(new byte[]{}, key);
            StringDecoder.xorDecode(new byte[]{}, key);
            Payload2 payload = playInfoFragment.getCurrentPlayState();
            if (payload != null) {
                playInfoFragment.applyPlayState(payload);
            }
        }
    }

    @Override
    public void showAdIfNeed(ParcelableRecord2 item, int position, ShortPlayUnlockListener unlockListener) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        ((com.facebook.applinks.z2z5Z) unlockListener).onShortPlayUnlocked();
    }

    @Override
    public void onVideoPlayCompleted(ParcelableRecord2 item, int position) {
        byte[] key = PlayerListenerKeys.KEY;
        StringDecoder.xorDecode(new byte[]{}, key);
        ShortPlayDetailFragment2 playInfoFragment = this.playerRef.get();
        if (playInfoFragment != null) {
            PremiumShortPlayDetailFragment shortPlayDetailFragment = playInfoFragment.getDetailFragment();
            if (shortPlayDetailFragment != null) {
                shortPlayDetailFragment.startPlay();
            }
        }
    }

    @Override
    public void onOverScroll(int amount) {
    }

    @Override
    public List onObtainPlayerControlViews() {
        // Supplies no extra control views to the player.
        return CollectionsKt.emptyList();
    }

    @Override
    public void onExitImmersiveMode() {
    }

    @Override
    public void onEnterImmersiveMode() {
    }
}
