package com.zaldavik.drama;

import java.util.List;

public interface PlayerEventListener2 {

    void onVideoPlayStateChanged(PlayerState3 playerState3, int i, int state);

    void showAdIfNeed(PlayerState3 playerState3, int i, UnlockCallback unlockCallback);

    void onOverScroll(int dx);

    boolean isNeedBlock(PlayerState3 playerState3, int i);

    void onShortPlayPlayed(PlayerState3 playerState3, int i, ShortPlayInfo unlockRelativeDTO);

    List onObtainPlayerControlViews();

    void onVideoPlayCompleted(PlayerState3 playerState3, int i);

    void onSubtitleTracksChanged(List vodSubtitleTrackDTOS);

    void onVideoInfoFetched(PlayerState3 playerState3, int i, VideoPlayInfo unlockVideoInfoDTO);

    void onEnterImmersiveMode();

    void onExitImmersiveMode();

    void onProgressChange(PlayerState3 playerState3, int i, int progress, int total);

    boolean onPlayFailed(PlayError playError);

    void onItemSelected(int posOnAdapter, PlayerItem mediaItem, int playFrom);
}
