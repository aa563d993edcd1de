/*
 * Callback contract between a short-drama player and its host. The player reports playback state,
 * progress, completion, failures, subtitle tracks and immersive-mode changes, and asks the host
 * whether an episode is blocked, whether to show an ad before unlocking, and which control views
 * to add.
 */
package com.zaldavik.drama;

import java.util.List;

public interface PlayerEventListener2 {

    void onVideoPlayStateChanged(ShortPlay2 playerState3, int i, int state);

    void showAdIfNeed(ShortPlay2 playerState3, int i, UnlockCallback unlockCallback);

    void onOverScroll(int dx);

    boolean isNeedBlock(ShortPlay2 playerState3, int i);

    void onShortPlayPlayed(ShortPlay2 playerState3, int i, ShortPlayInfo unlockRelativeDTO);

    List onObtainPlayerControlViews();

    void onVideoPlayCompleted(ShortPlay2 playerState3, int i);

    void onSubtitleTracksChanged(List vodSubtitleTrackDTOS);

    void onVideoInfoFetched(ShortPlay2 playerState3, int i, VideoPlayInfo unlockVideoInfoDTO);

    void onEnterImmersiveMode();

    void onExitImmersiveMode();

    void onProgressChange(ShortPlay2 playerState3, int i, int progress, int total);

    boolean onPlayFailed(PlayError playError);

    void onItemSelected(int posOnAdapter, PlayerItem mediaItem, int playFrom);
}
