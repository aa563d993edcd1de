/*
 * Player event listener that reaches its DramaPlayerFragment3 only through a weak reference. The
 * callbacks that act on the fragment first fetch it and return quietly if it has been collected.
 * Selecting or sharing an episode reapplies the fragment's stored initialState, and sharing also
 * pauses playback when the view model is not RESUMED. Clicking resumes the player instance, and
 * scrolling writes its second argument into the fragment's index. Immersive mode, reset and
 * refresh do nothing.
 */
package com.zaldavik.drama;

import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.ss.ttvideoengine.Resolution;

import j.drama.play.jowosdk.entity.response.DramaInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;

/**
 * 通过弱引用持有DramaPlayerFragment3的播放事件监听器
 */
public final class WeakPlayerListener2 implements ImmersivePlayerListener {
    /**
     * Weak so this listener does not keep the fragment reachable; every get() may return null once
     * the fragment is gone.
     */
    public final WeakReference<DramaPlayerFragment3> playerRef;

    // 构造函数：初始化弱引用
    public WeakPlayerListener2(DramaPlayerFragment3 player){
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
        playerRef = new WeakReference<>(player);
    }

    @Override
    public final List onObtainPlayerControlViews() {
        // Supplies no custom control views.
        return CollectionsKt.emptyList();

    }

    @Override
    public final void setOnPageChangeListener(int p0,CoverSource onPageChangedCallback) {
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
    }

    @Override
    public final boolean isPageSelected(int p0) {
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
        // Reports every page as not selected, whatever the index.
        return false;
    }

    @Override
    public final void onEnterImmersiveMode() {
    }

    @Override
    public final void onExitImmersiveMode() {
    }

    @Override
    public final Function0 getCloseAction() {
        // Builds a new ClickListener4 around this listener, not the fragment, with the selector 4
        // on each call.
        return new ClickListener4(this,4);
    }

    @Override
    public final void onVideoInfoFetched(PSSDK.VideoPlayInfo video) {
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
        byte[] encryptedStr3 = {};
        StringDecoder.xorDecode(encryptedStr3, ByteKeys.key);
        DramaPlayerFragment3 drama;
        if ((drama = (DramaPlayerFragment3) playerRef.get()) == null) {
            return;
        }
        Resolution[] res6 = video.supportResolutions;

        byte[] encryptedStr5 = {};
        StringDecoder.xorDecode(encryptedStr5, ByteKeys.key);
        // firstOrNull gives null for an empty supportResolutions array instead of throwing.
        Resolution maxRes = (Resolution) ArraysKt.firstOrNull(res6);
    }

    @Override
    public final void onPlayerReset() {
    }

    @Override
    public final void onDataRefreshed() {
    }

    @Override
    public final void onEpisodeSelected(DramaInfo episode, int index) {
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
        DramaPlayerFragment3 drama;
        // Returns without logging or reapplying state when the fragment has been collected.
        if ((drama = (DramaPlayerFragment3) playerRef.get()) == null) {
            return;
        }
        Logger2.INSTANCE.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
        byte[] encryptedStr4 = {};
        StringDecoder.xorDecode(encryptedStr4, ByteKeys.key);
        episode.getVid();
        byte[] encryptedStr5 = {};
        StringDecoder.xorDecode(encryptedStr5, ByteKeys.key);
        byte[] encryptedStr6 = {};
        StringDecoder.xorDecode(encryptedStr6, ByteKeys.key);
        byte[] encryptedStr7 = {};
        StringDecoder.xorDecode(encryptedStr7, ByteKeys.key);
        Payload2 resumeState2;
        // A stored initialState is reapplied through the static applyPlaybackState after an
        // episode is selected; a null state leaves playback as it is.
        if ((resumeState2 = drama.initialState) != null) {
            DramaPlayerFragment3.applyPlaybackState(drama, resumeState2);
        }

    }

    @Override
    public final void onEpisodeShared(DramaInfo episode, int index) {
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
        DramaPlayerFragment3 drama;
        if ((drama = (DramaPlayerFragment3) playerRef.get()) == null) {
            return;
        }
        ScreenViewModel fragViewModel = (ScreenViewModel) drama.playerViewModel.getValue();
        // Only RESUMED counts; STARTED or any other state pauses playback before the stored state
        // is reapplied.
        boolean isPlayerResumed = fragViewModel.getLifecycleStateFlow().getValue()==Lifecycle.State.RESUMED;

        // 生命周期未处于RESUMED时暂停播放
        if (!isPlayerResumed) {
            drama.pausePlay();
        }
        Payload2 resumeState2;
        if ((resumeState2 = drama.initialState) != null) {
            DramaPlayerFragment3.applyPlaybackState(drama, resumeState2);
        }

    }

    @Override
    public final void onEpisodeClicked(DramaInfo episode, int index) {
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
        DramaPlayerFragment3 drama;
        if ((drama = (DramaPlayerFragment3) playerRef.get()) == null) {
            return;
        }
        // 恢复播放器持有的视图
        DramaPlayerFragment3 holder = drama;
        if (holder != null) {
            Deartdgmen resumable = holder.getPlayerInstance();
            // The fragment is non-null here, but getPlayerInstance may still return null, and then
            // nothing is resumed.
            if (resumable != null) {
                resumable.onResume();
            }
        }
    }

    @Override
    public final void onUnlockRequested(DramaInfo episode, int index, UnlockListener updateCb) {
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
        byte[] encryptedStr3 = {};
        StringDecoder.xorDecode(encryptedStr3, ByteKeys.key);
    }

    @Override
    public final void onPlaybackCompleted() {
        // Completion takes no action on the fragment.
        playerRef.get();
    }

    @Override
    public final void onPageScrolled(int index, int positionOffsetPixels,int positionOffset) {
        byte[] encryptedStr2 = {};
        StringDecoder.xorDecode(encryptedStr2, ByteKeys.key);
        DramaPlayerFragment3 drama;
        if ((drama = (DramaPlayerFragment3) playerRef.get()) == null) {
            return;
        }
        // Stores the second argument in the fragment's index; for example, onPageScrolled(3, 120,
        // 0) sets index to 120, and the first and third arguments are not used.
        drama.index = positionOffsetPixels;
    }
}
