// Stand-in for the BytePlus ShortPlay SDK (com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment),
// which no registry serves: the detail page of one short drama. A vertical ViewPager2 (id pssdk_vp2)
// holds a page per episode, plus ad pages at the positions the AdCustomProvider names; each episode
// page renders into a TextureView (id pssdk_video_texture_view) with the listener's control views on
// top. Playback hands on to media3's ExoPlayer with the episode's play URL, and the page reports to the
// ShortPlayDetailPageListener (states: 1 playing, 2 paused, 0 stopped), telling it a page is selected once the
// pager settles on it. Episodes the listener blocks
// play once it unlocks them. There is one rendition per episode, so resolutions cannot be switched.
package com.bytedance.sdk.shortplay.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.bytedance.sdk.shortplay.internal.detail.PlayPageVH;
import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public class ShortPlayDetailFragment extends ShortPlayFragment {
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Integer> pages = new ArrayList<>(); // episode index (1-based), or 0 for an ad page
    private ShortPlay shortPlay;
    private PSSDK.DetailPageConfig config;
    private PSSDK.ShortPlayDetailPageListener listener;
    private PSSDK.DrawAdProvider adProvider;
    private ViewPager2 pager;
    private ExoPlayer player;
    private int currentIndex = -1;
    private int pendingStartSeconds;
    private boolean playedReported;
    private int lastProgressSecond = -1;
    private boolean muted;
    private float speed = 1f;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying() && listener != null) {
                int second = (int) (player.getCurrentPosition() / 1000);
                if (second != lastProgressSecond) {
                    lastProgressSecond = second;
                    listener.onProgressChange(shortPlay, currentIndex, second, (int) (Math.max(0, player.getDuration()) / 1000));
                }
            }
            main.postDelayed(this, 250);
        }
    };

    public void setData(ShortPlay shortPlay, PSSDK.DetailPageConfig detailPageConfig,
                        PSSDK.ShortPlayDetailPageListener listener) {
        this.shortPlay = shortPlay;
        this.config = detailPageConfig != null ? detailPageConfig : new PSSDK.DetailPageConfig.Builder().build();
        this.listener = listener;
        if (shortPlay != null) pendingStartSeconds = this.config.startPlayAtTimeSeconds;
    }

    private int resId(String name) {
        return getResources().getIdentifier(name, "id", requireContext().getPackageName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        pager = new ViewPager2(requireContext());
        int pagerId = resId("pssdk_vp2");
        pager.setId(pagerId != 0 ? pagerId : View.generateViewId());
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildPages();
        player = new ExoPlayer.Builder(requireContext()).setLooper(Looper.getMainLooper()).build();
        player.addListener(new PlayerEvents());
        player.setVolume(muted ? 0f : 1f);
        player.setPlaybackSpeed(speed);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int settling = -1;

            @Override
            public void onPageSelected(int position) {
                // A page reached by a swipe or a smooth scroll is told once the pager settles on it
                if (pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) selectPage(position);
                else settling = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager2.SCROLL_STATE_IDLE || settling < 0) return;
                int position = settling;
                settling = -1;
                selectPage(position);
            }
        });
        int start = positionOf(config == null ? 1 : config.startPlayIndex);
        if (start > 0) pager.setCurrentItem(start, false);
        main.post(progressTick);
    }

    private void buildPages() {
        pages.clear();
        if (shortPlay == null) return;
        int total = config != null && config.playSingleItem ? Math.min(1, episodeCount()) : episodeCount();
        int first = config != null && config.playSingleItem ? Math.max(1, config.startPlayIndex) : 1;
        List<Integer> adPositions = new ArrayList<>();
        if (config != null && config.adCustomProvider != null) {
            List<Integer> positions = config.adCustomProvider.getDetailDrawAdPositions();
            if (positions != null) adPositions.addAll(positions);
            adProvider = config.adCustomProvider.createDetailDrawAdProvider();
            if (adProvider != null) adProvider.onPrepareAd();
        }
        for (int i = 0; i < total; i++) {
            while (adPositions.contains(pages.size())) pages.add(0);
            pages.add(first + i);
        }
    }

    private int episodeCount() {
        return Math.max(shortPlay.total, shortPlay.episodes.size());
    }

    private int positionOf(int index) {
        int position = pages.indexOf(index);
        return Math.max(0, position);
    }

    private EpisodeData episode(int index) {
        for (EpisodeData data : shortPlay.episodes) {
            if (data.index == index) return data;
        }
        return null;
    }

    private void selectPage(int position) {
        if (position < 0 || position >= pages.size() || listener == null) return;
        int index = pages.get(position);
        if (index == 0) {
            player.pause();
            listener.onItemSelected(position, PSSDK.ShortPlayDetailPageListener.ItemType.AD, currentIndex);
            return;
        }
        currentIndex = index;
        listener.onItemSelected(position, PSSDK.ShortPlayDetailPageListener.ItemType.VIDEO, index);
        if (listener.isNeedBlock(shortPlay, index)) {
            player.stop();
            listener.showAdIfNeed(shortPlay, index, () -> {
                if (currentIndex == index) play(position, index);
            });
        } else {
            play(position, index);
        }
    }

    private void play(int position, int index) {
        EpisodeData data = episode(index);
        if (data == null || data.playUrl == null || data.playUrl.isEmpty()) {
            listener.onPlayFailed(new PSSDK.ErrorInfo(PSSDK.ERROR_REQUEST, "no play url for episode " + index));
            return;
        }
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = inner.findViewHolderForAdapterPosition(position);
        if (!(holder instanceof PlayPageVH)) {
            main.post(() -> {
                if (currentIndex == index && isAdded()) play(position, index);
            });
            return;
        }
        PlayPageVH page = (PlayPageVH) holder;
        player.setVideoTextureView(page.textureView);
        player.setMediaItem(MediaItem.fromUri(data.playUrl), pendingStartSeconds * 1000L);
        pendingStartSeconds = 0;
        playedReported = false;
        lastProgressSecond = -1;
        player.prepare();
        player.play();
        page.setPlayed(true);
    }

    private List<PSSDK.IControlLoadingView> loadingViews() {
        List<PSSDK.IControlLoadingView> found = new ArrayList<>();
        RecyclerView inner = pager == null ? null : (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = inner == null ? null : inner.findViewHolderForAdapterPosition(pager.getCurrentItem());
        if (holder instanceof PlayPageVH) {
            FrameLayout page = ((PlayPageVH) holder).page;
            for (int i = 0; i < page.getChildCount(); i++) {
                if (page.getChildAt(i) instanceof PSSDK.IControlLoadingView) found.add((PSSDK.IControlLoadingView) page.getChildAt(i));
            }
        }
        return found;
    }

    private final class PlayerEvents implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int state) {
            for (PSSDK.IControlLoadingView loading : loadingViews()) {
                if (state == Player.STATE_BUFFERING) loading.startAnimating();
                else loading.stopAnimating();
            }
            if (state == Player.STATE_ENDED && listener != null) {
                listener.onVideoPlayStateChanged(shortPlay, currentIndex, STATE_STOPPED);
                listener.onVideoPlayCompleted(shortPlay, currentIndex);
                int next = pager.getCurrentItem() + 1;
                if (config != null && config.autoPlayNext && next < pages.size()) pager.setCurrentItem(next, true);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (listener == null) return;
            if (isPlaying && !playedReported) {
                playedReported = true;
                listener.onShortPlayPlayed(shortPlay, currentIndex, episode(currentIndex));
            }
            listener.onVideoPlayStateChanged(shortPlay, currentIndex, isPlaying ? STATE_PLAYING : STATE_PAUSED);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (listener != null) listener.onPlayFailed(new PSSDK.ErrorInfo(error.errorCode, String.valueOf(error.getMessage())));
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return pages.get(position) == 0 ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (viewType == 1) return new RecyclerView.ViewHolder(page) {};
            TextureView texture = new TextureView(parent.getContext());
            int textureId = resId("pssdk_video_texture_view");
            if (textureId != 0) texture.setId(textureId);
            page.addView(texture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            List<View> controls = listener == null ? null : listener.onObtainPlayerControlViews();
            if (controls != null) {
                for (View control : controls) {
                    if (control.getParent() instanceof ViewGroup) ((ViewGroup) control.getParent()).removeView(control);
                    page.addView(control);
                }
            }
            page.setOnClickListener(v -> {
                if (config != null && config.videoClickInterceptor != null && config.videoClickInterceptor.onInterceptClick()) return;
                if (player.isPlaying()) pausePlay();
                else startPlay();
            });
            return new PlayPageVH(page, texture);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int index = pages.get(position);
            FrameLayout page = (FrameLayout) holder.itemView;
            if (index == 0) {
                page.removeAllViews();
                int adOrdinal = 0;
                for (int i = 0; i < position; i++) if (pages.get(i) == 0) adOrdinal++;
                View ad = adProvider == null ? null : adProvider.onObtainAdView(adOrdinal, position);
                if (ad != null) {
                    if (ad.getParent() instanceof ViewGroup) ((ViewGroup) ad.getParent()).removeView(ad);
                    page.addView(ad);
                }
                return;
            }
            for (int i = 0; i < page.getChildCount(); i++) {
                View child = page.getChildAt(i);
                if (child instanceof PSSDK.IControlView) {
                    ((PSSDK.IControlView) child).bindItemData(ShortPlayDetailFragment.this, shortPlay, index);
                }
            }
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    @Override
    public void startPlay() {
        if (player == null) return;
        if (player.getMediaItemCount() == 0) selectPage(pager.getCurrentItem());
        else player.play();
    }

    @Override
    public void pausePlay() {
        if (player != null) player.pause();
    }

    /** Stops the episode and lets its decoders go (the page is being let go). */
    public void stopPlay() {
        if (player != null) player.stop();
    }

    @Override
    public void startPlayIndex(int index) {
        if (pager == null) {
            return;
        }
        int position = pages.indexOf(index);
        if (position < 0) return;
        if (position == pager.getCurrentItem()) selectPage(position);
        else pager.setCurrentItem(position, false);
    }

    @Override
    public void setCurrentPlayTimeSeconds(int seconds) {
        if (player != null && player.getMediaItemCount() > 0) player.seekTo(seconds * 1000L);
        else pendingStartSeconds = seconds;
    }

    @Override
    public int getCurrentPlayTimeSeconds() {
        return player == null ? 0 : (int) (player.getCurrentPosition() / 1000);
    }

    @Override
    public void setResolution(Resolution resolution) {
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (player != null) player.setVolume(muted ? 0f : 1f);
    }

    public void setVideoSpeed(float speed) {
        this.speed = speed;
        if (player != null) player.setPlaybackSpeed(speed);
    }

    /** Moves to the next page, which plays when it is selected. */
    public void nextItemAndPlay() {
        if (pager == null || pager.getAdapter() == null) return;
        int next = pager.getCurrentItem() + 1;
        if (next < pager.getAdapter().getItemCount()) pager.setCurrentItem(next, true);
    }

    @Override
    public void requestStopImmersiveMode() {
        if (listener != null) listener.onExitImmersiveMode();
    }

    /** Preloading goes through the SDK's data loader, which is not here: the listener is told it failed. */
    public void preLoadVideo(PSSDK.ActionResultListener resultListener) {
        if (resultListener != null) {
            main.post(() -> resultListener.onFail(new PSSDK.ErrorInfo(PSSDK.ERROR_REQUEST, "preload unavailable")));
        }
    }

    @Override
    public void onDestroyView() {
        main.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (adProvider != null) adProvider.onDestroy();
        adProvider = null;
        super.onDestroy();
    }
}
