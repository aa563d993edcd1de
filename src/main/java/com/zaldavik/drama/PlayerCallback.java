package com.zaldavik.drama;

import android.view.View;

import java.util.List;

/**
 * The listener of the premium short-play detail page (PremiumShortPlayDetailFragment and its player): it decides
 * whether an episode needs an ad first, shows that ad, gives the control views laid over the player, and hears the
 * page's episodes being selected, played, paused, completed or failing. DramaShareAdCallbacks answers with the
 * defaults; the players' own listeners (DetailPlaybackController, WeakPlayerListener...) act on them.
 */
public interface PlayerCallback {
    boolean isNeedBlock(ParcelableRecord2 model, int episodeIndex);

    void showAdIfNeed(ParcelableRecord2 model, int episodeIndex, ShortPlayUnlockListener listener);

    List<View> onObtainPlayerControlViews();

    void onItemSelected(int position, PlayerItem item, int episodeIndex);

    void onShortPlayPlayed(ParcelableRecord2 model, int episodeIndex, EpisodeInfo info);

    void onProgressChange(ParcelableRecord2 model, int episodeIndex, int progressSeconds, int durationSeconds);

    void onVideoInfoFetched(ParcelableRecord2 model, int episodeIndex, ResolutionInfo info);

    void onVideoPlayStateChanged(ParcelableRecord2 model, int episodeIndex, int state);

    void onVideoPlayCompleted(ParcelableRecord2 model, int episodeIndex);

    boolean onPlayFailed(ErrorResult error);

    void onOverScroll(int direction);

    void onEnterImmersiveMode();

    void onExitImmersiveMode();
}
