/*
 * Drives one TTVideoEngine for the current episode and turns its callbacks into main-thread UI
 * work. startPlayback builds an engine only when none exists or the old one is released, registers
 * this object as its callback and info listeners, and then plays. The engine callbacks update
 * shared flags and post task objects to the main thread. prepareItem clears the per-item flags
 * before a new episode, and startPlayback calls it itself when rebuilding. Progress updates drive
 * the progress bar, the host's progress callback and a one-time preload of the next registry
 * entry. Some error codes get one prefetch retry before they are reported.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.VideoInfoListener;
import com.ss.ttvideoengine.model.BareVideoModel;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

/** Manages a single TTVideoEngine and forwards its callbacks to the player UI. */
public final class VideoPlayerController
        implements VideoEngineCallback,
        VideoEngineInfoListener,
        VideoInfoListener {

    static {
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
    }

    /**
     * Holds the application context, or the given context when getApplicationContext returns null.
     */
    public final Context appContext;
    public final PremiumShortPlayDetailFragment fragment;
    public final PlayConfig2 playConfig;

    /**
     * Created in startPlayback; a null or released engine makes the next startPlayback build a new
     * one.
     */
    public TTVideoEngine engine;
    /**
     * Passed to an engine only at the moment startPlayback creates it.
     */
    public Surface surface;
    public final TextureView textureView;

    /**
     * Target for state, progress and error updates; most UI work is skipped while this is null.
     */
    public ShortPlayViewHolder playerUi;
    public TextView subtitleView;

    /**
     * Episode being played; set by prepareItem and read by startPlayback, progress, error and
     * model handling.
     */
    public CachedVideoInfo currentItem;
    /**
     * Set by applyVideoModel; switchResolution returns early until this is non-null.
     */
    public IVideoModel videoModel;

    public int playbackState;
    /**
     * Last position in whole seconds, used to drop repeated updates within the same second.
     */
    public int progressSeconds;
    /**
     * Limits the next-episode preload to one attempt per item; prepareItem resets it.
     */
    public boolean nextPreloaded;

    public boolean preparedNotified;
    public boolean renderStarted;
    public boolean resolutionSwitching;
    public boolean prepared;
    /**
     * Whether a freshly created engine already reported itself prepared; when true,
     * configureEngine is skipped.
     */
    public boolean wasPrepared;

    /**
     * @param appContext application context for engine creation
     * @param textureView rendering target
     * @param playConfig playback behavior configuration
     * @param fragment parent fragment for callbacks
     */
    public VideoPlayerController(
            Context appContext,
            TextureView textureView,
            PlayConfig2 playConfig,
            PremiumShortPlayDetailFragment fragment) {
        // Falls back to the given context because getApplicationContext can return null.
        Context ctx = appContext.getApplicationContext();
        this.appContext = ctx != null ? ctx : appContext;
        if (ctx != null && ctx != appContext) {
            Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
            StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        }
        this.textureView = textureView;
        this.playConfig = playConfig;
        this.fragment = fragment;
    }

    /**
     * Resets every per-item flag so callbacks for the new item start clean, and clears the
     * subtitle view. The engine is left alone, so rebuilding it stays with startPlayback. item
     * must not be null because its videoInfo is read.
     */
    public void prepareItem(CachedVideoInfo item) {
        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        EpisodeInfo info = item.videoInfo;
        currentItem = item;
        prepared = false;
        renderStarted = false;
        preparedNotified = false;
        resolutionSwitching = false;
        nextPreloaded = false;
        wasPrepared = false;
        clearSubtitle();
    }

    // ── VideoEngineCallback ─────────────────────────────────────────────

    @Override
    public void onPrepare(TTVideoEngine engine) {
        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        wasPrepared = false;
        SystemClock.elapsedRealtime();
        // The trailing 2 marks this event among this class's CompletionTask posts, which use 0 for
        // render start and 1 for completion.
        ThreadUtils.runOnMainThread(
                new CompletionTask(this, StringDecoder.decode(new byte[]{}, StringKeys.KEY), engine, 2), false);
    }

    /**
     * Called by the engine, and also by onPlaybackStateChanged when state 1 arrives while
     * preparedNotified is false; it posts an EventTask of kind 5.
     */
    @Override
    public void onPrepared(TTVideoEngine engine) {
        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        ThreadUtils.runOnMainThread(
                new EventTask(this, StringDecoder.decode(new byte[]{}, StringKeys.KEY), 5, engine), false);
    }

    @Override
    public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String url) {}

    @Override
    public boolean onFetchedVideoInfo(VideoModel videoModel) {
        // The fetched model goes through the same resolution handling as the cached model.
        applyVideoModel(videoModel);
        return false;
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int state) {
        // The load state is forwarded unchanged to the main thread.
        ThreadUtils.runOnMainThread(
                new StateChangeTask(this, StringDecoder.decode(new byte[]{}, StringKeys.KEY), engine, state), false);
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        // State 1 marks the item prepared and can trigger onPrepared. If no model has arrived
        // through onFetchedVideoInfo, the cached item's model is applied so resolution data is
        // still set.
        if (state == 1) {
            prepared = true;
            SystemClock.elapsedRealtime();
            if (!preparedNotified) {
                onPrepared(engine);
            }
            if (videoModel == null && currentItem != null) {
                VideoInfo2 m = currentItem.model;
                if (m != null) {
                    applyVideoModel(m.model);
                }
            }
        }
        // The state is recorded for every value, but the UI is told only when playerUi exists.
        playbackState = state;
        if (playerUi != null) {
            ThreadUtils.runOnMainThread(
                    new StateChangeTask(this, StringDecoder.decode(new byte[]{}, StringKeys.KEY), state, 1), false);
        }
    }

    @Override
    public void onRenderStart(TTVideoEngine engine) {
        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        renderStarted = true;
        ThreadUtils.runOnMainThread(
                new CompletionTask(this, StringDecoder.decode(new byte[]{}, StringKeys.KEY), engine, 0), false);
        if (this.engine == null) return;
        SystemClock.elapsedRealtime();
    }

    @Override
    public void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int positionMs) {
        // Positions are truncated to whole seconds; 2000 ms and 2999 ms both give 2, so the second
        // call returns here.
        int sec = positionMs / 1000;
        if (sec == progressSeconds) return;
        progressSeconds = sec;

        if (playerUi != null && playerUi.seekEnabled) {
            ThreadPoolExecutor exec = ThreadUtils.backgroundExecutor;
            // On the main looper the bar is set directly; from any other thread the update is
            // posted.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                playerUi.progressBar.setProgressSeconds(sec);
            } else {
                ThreadUtils.runOnMainThread(
                        new StateChangeTask(playerUi, StringDecoder.decode(new byte[]{}, StringKeys.KEY), sec, 2), false);
            }
        }

        // Once two seconds have played, preload the following episode
        boolean preloadDisabled = playConfig.preloadDisabled;
        // Preloading starts once progress reaches 2 seconds while it is enabled. For example, with
        // the current item at index 3 of 6 entries, next is 4: the registry is cleared and, since
        // end starts at 1, only entry 4 is registered. If the item is absent (index -1) or last
        // (next equals size), nothing is registered, yet nextPreloaded stays true.
        if (!preloadDisabled && !nextPreloaded && progressSeconds >= 2.0f && !preloadDisabled) {
            nextPreloaded = true;
            CachedVideoInfo current = currentItem;
            CopyOnWriteArrayList<CachedVideoInfo> entries = EngineRegistry.entries;
            int index = entries.indexOf(current);
            Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
            StringDecoder.decode(new byte[]{}, StringKeys.KEY);
            EpisodeInfo v = current.videoInfo;
            if (index >= 0) {
                int next = index + 1;
                if (next >= 0 && next < entries.size()) {
                    EngineRegistry.clearAll();
                    int end = 1;
                    int i = next;
                    while (i < entries.size() && end > 0) {
                        EngineRegistry.register(entries.get(i), null);
                        i++;
                        end--;
                    }
                }
            }
        }

        PlayerHost cb = fragment;
        if (cb != null && currentItem != null) {
            CachedVideoInfo c = currentItem;
            int prog = progressSeconds;
            // getDuration is in milliseconds, so 95000 becomes 95 and the host receives both
            // values in seconds.
            int dur = engine.getDuration() / 1000;
            cb.onProgressChange(c.provider,
                    c.videoInfo.sequence, prog, dur);
        }
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine engine, int progress) {}

    @Override
    public void onCompletion(TTVideoEngine engine) {
        ThreadUtils.runOnMainThread(
                new CompletionTask(this, StringDecoder.decode(new byte[]{}, StringKeys.KEY), engine, 1), false);
    }

    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        int code = error.code;
        // For these codes, an item that is neither playable nor ready gets one prefetch retry.
        // isPlayable is set first, so a second such error falls through to the normal report.
        // -1000 is also the code startPlayback uses when engine creation fails.
        if (code == -499897 || code == -499898 || code == -1000) {
            CachedVideoInfo item = currentItem;
            if (item != null && !item.isPlayable && !item.isReady) {
                item.isPlayable = true;
                CoroutineUtils2.launchPrefetch(
                        item, new BannerAdHandler(this, error, false, 11));
                return;
            }
        }
        // Other errors, and errors after the retry is spent, are posted as an EventTask of kind 4.
        ThreadUtils.runOnMainThread(
                new EventTask(this, StringDecoder.decode(new byte[]{}, StringKeys.KEY), 4, error), false);
    }

    // ── Extended callbacks ──────────────────────────────────────────────

    @Override
    public void onVideoStatusException(int status) {}

    @Override
    public void onVideoStreamBitrateChanged(Resolution resolution, int kbps) {}

    @Override
    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}

    @Override
    public void onFrameDraw(int format, Map map) {}

    @Override
    public void onVideoEngineInfos(VideoEngineInfos infos) {
        // Ignores null infos and any infos whose key differs from the fixed key.
        if (infos == null || !infos.getKey().equals(StringDecoder.decode(new byte[]{}, StringKeys.KEY))) return;
        infos.getUsingMDLPlayTaskKey();
        infos.getUsingMDLHitCacheSize();
        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        infos.getUsingMDLHitCacheSize();
    }

    // ── Public player controls ──────────────────────────────────────────

    public void switchResolution(Resolution resolution) {
        // Needs both a UI and a known model; resolutionSwitching stays set until prepareItem
        // clears it.
        if (playerUi == null || videoModel == null) return;
        resolutionSwitching = true;
        // Pairs the model's supported resolutions with the requested one and posts them as an
        // EventTask of kind 3.
        ResolutionInfo info = new ResolutionInfo(
                videoModel.getSupportResolutions(), resolution);
        ThreadUtils.runOnMainThread(
                new EventTask(this, StringDecoder.decode(new byte[]{}, StringKeys.KEY), 3, info), false);
    }

    public void startPlayback(boolean userInitiated) {
        // A live engine is only resumed by the play call below. A missing or released engine is
        // rebuilt first: the item is reset, the engine is created and wired, configured unless
        // already prepared, and given any start offset.
        if (engine == null || engine.isReleased()) {
            prepareItem(currentItem);
            engine = VideoEngineHelper.createEngine(appContext, currentItem, false);
            // A creation failure goes through onError with code -1000, which can start a prefetch
            // retry for an unplayable item.
            if (engine == null) {
                onError(new com.ss.ttvideoengine.utils.Error(StringDecoder.decode(new byte[]{}, StringKeys.KEY), -1000,
                        StringDecoder.decode(new byte[]{}, StringKeys.KEY)));
                return;
            }
            Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
            StringDecoder.decode(new byte[]{}, StringKeys.KEY);
            appContext.getApplicationContext();
            wasPrepared = engine.isPrepared();

            engine.setLooping(!playConfig.looping);
            engine.setDisplayMode(textureView, playConfig.displayMode);
            // Registers this object in all three listener roles, so every callback in this class
            // comes from this engine.
            engine.setVideoEngineCallback(this);
            engine.setVideoInfoListener(this);
            engine.setVideoEngineInfoListener(this);

            if (surface != null) {
                engine.setSurface(surface);
            }

            CachedVideoInfo item = currentItem;
            if (item != null) {
                TextUtils.isEmpty(item.videoInfo.subtitleUrl);
            }

            // Subtitles are wired only when enabled and a view exists. An empty URL or a null item
            // hides the view; otherwise the view is shown and a callback that writes into it is
            // registered.
            if (playConfig.subtitleEnabled && subtitleView != null && engine != null) {
                if (currentItem != null) {
                    if (TextUtils.isEmpty(currentItem.videoInfo.subtitleUrl)) {
                        clearSubtitle();
                    } else {
                        subtitleView.setVisibility(View.VISIBLE);
                        TextView sv = subtitleView;
                        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
                        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
                        EpisodeInfo sub = currentItem.videoInfo;
                        engine.setSubInfoCallBack(new SubtitleInfoCallback(sv));
                    }
                } else {
                    clearSubtitle();
                }
            }

            // Configuration is skipped when the new engine already reports itself prepared.
            if (!wasPrepared) {
                VideoEngineHelper.configureEngine(engine, currentItem);
            }

            Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
            StringDecoder.decode(new byte[]{}, StringKeys.KEY);
            engine.isPrepared();
            // The host supplies the offset in seconds. With a known duration of 30, an offset of
            // 40 becomes 0 and no start time is set, while 20 gives setStartTime(20000). With a
            // null model the offset is used unchecked.
            int startSec = fragment.getVideoStartTimeSeconds(currentItem);
            if (startSec > 0) {
                VideoInfo2 vm = currentItem.model;
                // A start time beyond the known duration is ignored
                int clamped = vm == null || startSec <= vm.duration
                        ? startSec : 0;
                if (clamped > 0) {
                    engine.setStartTime(clamped * 1000);
                }
            }
        }

        // Reached both after a rebuild and when a live engine already exists.
        if (engine == null) return;
        SystemClock.elapsedRealtime();
        engine.play();
    }

    public void pause() {
        if (engine == null) return;
        // Does nothing while the engine reports playback state 2.
        if (engine.getPlaybackState() == 2) return;
        engine.pause();
    }

    public void reportError(com.ss.ttvideoengine.utils.Error error) {
        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        // With a UI, this shows the control view (or the error view when there is none), hides
        // loading, and reports to the host with the title appended when known. The error is logged
        // whether or not a UI exists.
        if (playerUi != null) {
            DefaultLanguage.log(error);
            View cv = playerUi.controlView;
            if (cv != null) {
                cv.setVisibility(View.VISIBLE);
            } else {
                playerUi.errorView.setVisibility(View.VISIBLE);
            }
            playerUi.hideLoading();
            PlayerHost cb = playerUi.fragment;
            if (cb != null) {
                CachedVideoInfo c = playerUi.currentItem;
                String title = c != null ? c.videoInfo.title : null;
                cb.onPlayFailed(new ErrorResult(error.code,
                        error.description + (title != null
                                ? StringDecoder.decode(new byte[]{}, StringKeys.KEY).concat(title) : "")));
            }
        }
        DefaultLanguage.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY).concat(String.valueOf(error)));
    }

    // ── Internal helpers ────────────────────────────────────────────────

    public void clearSubtitle() {
        // Empties and hides the view; prepareItem calls this so the previous item's text does not
        // carry over.
        if (subtitleView == null) return;
        subtitleView.setText("");
        subtitleView.setVisibility(View.GONE);
    }

    /**
     * Stores the model and applies the user's chosen resolution when the model supports it and the
     * engine is on a different one. It then hands the resulting resolution to switchResolution.
     * model must not be null.
     */
    public void applyVideoModel(IVideoModel model) {
        Logging.LOGGER.log(StringDecoder.decode(new byte[]{}, StringKeys.KEY));
        StringDecoder.decode(new byte[]{}, StringKeys.KEY);
        videoModel = model;
        Resolution[] supported = model.getSupportResolutions();
        Resolution current = engine != null
                ? engine.getCurrentResolution() : null;

        Resolution userChoice = PremiumShortPlayDetailFragment.sUserChooseResolution;
        // Example: the choice is A, the engine is on B, and the supported list contains A.
        // configResolution(A) runs and current becomes A, so the following pass finds selected
        // equal to current and does nothing.
        if (userChoice != null && userChoice != current && engine != null) {
            for (Resolution r : supported) {
                if (r == PremiumShortPlayDetailFragment.sUserChooseResolution) {
                    engine.configResolution(PremiumShortPlayDetailFragment.sUserChooseResolution);
                    current = PremiumShortPlayDetailFragment.sUserChooseResolution;
                }
            }
        }

        Resolution selected = PremiumShortPlayDetailFragment.sUserChooseResolution;
        if (selected != null && selected != current && engine != null) {
            for (Resolution r : supported) {
                if (r == PremiumShortPlayDetailFragment.sUserChooseResolution) {
                    engine.configResolution(PremiumShortPlayDetailFragment.sUserChooseResolution);
                    current = PremiumShortPlayDetailFragment.sUserChooseResolution;
                    break;
                }
            }
        }
        // current is null when no engine exists; switchResolution returns at once without a UI or
        // a model.
        switchResolution(current);
    }
}
