package com.zaldavik.drama;

import android.view.View;

import java.util.List;

/**
 * What a short-play detail page (PremiumShortPlayDetailFragment) offers the pages and controls of its
 * pager: the page callbacks it passes on and the play, unlock and immersive-mode controls.
 */
public interface PlayerHost {
    void requestExitImmersiveMode();

    void onEnterImmersiveMode();

    void onExitImmersiveMode();

    boolean isPageVisible();

    BasePlayerFragment getFragment();

    void showAdIfNeed(CachedVideoInfo item, ShortPlayUnlockListener options);

    void showAdIfNeed(ParcelableRecord2 model, int episodeIndex, ShortPlayUnlockListener options);

    void requestPlayUrl(CachedVideoInfo item);

    boolean isMute();

    List<View> onObtainPlayerControlViews();

    boolean isNeedBlock(ParcelableRecord2 model, int episodeIndex);

    void onShortPlayPlayed(ParcelableRecord2 model, int episodeIndex, EpisodeInfo info);

    void onItemSelected(int pos, PlayerItem playerItem, int episode);

    int getVideoStartTimeSeconds(CachedVideoInfo info);

    void onProgressChange(ParcelableRecord2 model, int episodeIndex, int videoTotalDurationSeconds, int currentPlayPositionSeconds);

    void onVideoInfoFetched(ParcelableRecord2 model, int episodeIndex, ResolutionInfo resolution);

    void onVideoPlayStateChanged(ParcelableRecord2 model, int episodeIndex, int state);

    void onVideoPlayCompleted(ParcelableRecord2 model, int episodeIndex);

    void onOverScroll(int distanceX);

    boolean onPlayFailed(ErrorResult cause);
}
