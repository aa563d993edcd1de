/*
 * Drives episode playback for one drama. selectEpisode stores the chosen episode and plays it from
 * the two URL arrays when both URLs are known; otherwise it asks JOWOSdk for the episode details
 * and passes a callback that holds this controller. playEpisode plays through the wrapped player,
 * preferring a URL mapped in urlCache, then calls loadEpisode to request details for the following
 * episode. drama must be set first, because loadEpisode and selectEpisode return at once while it
 * is null.
 */
package com.zaldavik.drama;

import android.util.SparseArray;

import com.tencent.rtmp.TXVodPlayer;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.JOWOSdk;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;

/**
 * 播放器控制器，封装剧集播放逻辑
 */
public final class DramaPlayerController {

    static {
        StringDecoder.xorDecode(new byte[]{}, StringKey.KEY);
    }

    /** 播放器实例 */
    public Deartdgmen player;
    public PlayerHandle playerHandle;
    public DramaInfo drama;
    public int currentEpisode = 1;
    public final SparseArray<String> episodeUrls = new SparseArray<>();
    public final SparseArray<String> episodeAuxUrls = new SparseArray<>();
    public boolean playStarted;
    public final DramaSummary host;
    /**
     * Keyed by the URL passed to playEpisode; a hit replaces that URL at play time.
     */
    public final ConcurrentHashMap<String, String> urlCache = new ConcurrentHashMap<>();
    public final Lazy handlerLazy = LazyKt.lazy(new LazyValueFactory(1));
    public final ScopeExceptionHandler exceptionHandler = new ScopeExceptionHandler(CoroutineExceptionHandler.Key);
    public Job loadJob;
    public int unusedCount;

    public DramaPlayerController(DramaSummary host) {
        StringDecoder.xorDecode(new byte[]{}, StringKey.KEY);
        this.host = host;
    }

    /**
     * 加载指定集数的视频URL
     */
    public final void loadEpisode(int episode) {
        // With no drama there is no vid to request with, so the preload at the end of playEpisode
        // also does nothing.
        if (drama == null) return;
        int vid = drama.getVid();

        StringDecoder.xorDecode(new byte[]{}, StringKey.KEY);
        // The listener gets the requested episode, the vid and this controller, so the answer can
        // be tied back to the episode that asked for it.
        JOWOSdk.requestDramaDetail(vid, episode, new ListenerAdapter(episode, vid, 3, this));
    }

    /**
     * 播放指定集数视频
     */
    public final void playEpisode(String url, String auxUrl) {
        if (player != null) {
            TXVodPlayer p = player.getPlayer();
            if (p != null) {
                p.hashCode();
            }
        }

        // A cache hit uses the two-argument play and drops auxUrl; a miss passes both URLs.
        String cachedUrl = urlCache.get(url);
        if (cachedUrl != null) {
            StringDecoder.xorDecode(new byte[]{}, StringKey.KEY);
            if (player != null) {
                player.play(cachedUrl, "");
            } else {
                StringDecoder.xorDecode(new byte[]{}, StringKey.KEY);
            }

        } else {

            StringDecoder.xorDecode(new byte[]{}, StringKey.KEY);
            if (player != null) {
                player.play(url, auxUrl, "");
            }

        }

        // Set after either branch has run.
        playStarted = true;

        Deartdgmen di = player;
        if (di != null) {
            di.setStartTime(0);
        }

        // 预加载下一集
        loadEpisode(currentEpisode + 1);
    }

    /**
     * 选集切换
     */
    public final void selectEpisode(int index) {
        if (drama == null) return;
        int vid = drama.getVid();

        // Updated before playback so that the preload in playEpisode targets index + 1.
        currentEpisode = index;

        String url = episodeUrls.get(index);
        String aux = episodeAuxUrls.get(index);

        // Both URLs must be non-empty to play from memory. If either one is missing or empty, for
        // example aux is "", the details are requested again.
        if (url != null && !url.isEmpty() && aux != null && !aux.isEmpty()) {
            playEpisode(url, aux);
        } else {
            // Taken before the request and handed to the callback, so the callback knows when the
            // request was issued.
            long requestStart = System.currentTimeMillis();


            JOWOSdk.requestDramaDetail(vid, index, new DramaPlayCallback2(vid, index, requestStart, this));
        }
    }
}
