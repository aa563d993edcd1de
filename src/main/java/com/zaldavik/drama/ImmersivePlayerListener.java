/*
 * Contract between an immersive short-drama player and its host. Through it the player reports
 * page movement, episode events and playback changes, and it asks the host for a close action,
 * extra control views and whether a page is selected. Unlock requests pass along the episode, its
 * index and an UnlockListener.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.shortplay.api.PSSDK;

import j.drama.play.jowosdk.entity.response.DramaInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface ImmersivePlayerListener {
    Function0 getCloseAction();

    boolean isPageSelected(int position);

    void onDataRefreshed();

    void onEnterImmersiveMode();

    void onEpisodeClicked(DramaInfo dramaInfo, int index);

    void onEpisodeSelected(DramaInfo dramaInfo, int index);

    void onEpisodeShared(DramaInfo dramaInfo, int index);

    void onExitImmersiveMode();

    List onObtainPlayerControlViews();

    void onPageScrolled(int position, int positionOffset, int positionOffsetPixels);

    void onPlaybackCompleted();

    void onPlayerReset();

    void onUnlockRequested(DramaInfo dramaInfo, int index, UnlockListener unlockListener);

    void onVideoInfoFetched(PSSDK.VideoPlayInfo videoPlayInfo);

    void setOnPageChangeListener(int position, CoverSource coverSource);
}
