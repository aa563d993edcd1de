// Stand-in for TTVideoEngine (com.ss.ttvideoengine.TTVideoEngine), which no registry serves.
// Playback hands on to media3's ExoPlayer: the strategy source's model gives the URL of the wanted
// resolution (its first URL that is set), and the engine reports to its VideoEngineCallback with the
// engine's states: playback 0 stopped, 1 playing, 2 paused, 3 error; load 1 playable, 2 stalled.
// Options are kept but change nothing; subtitles are not fetched.
package com.ss.ttvideoengine;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.ss.ttvideoengine.model.BareVideoInfo;
import com.ss.ttvideoengine.source.VideoModelSource;
import com.ss.ttvideoengine.utils.Error;

import java.util.HashMap;
import java.util.Map;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;

    private static final Map<Integer, Integer> globalValues = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExoPlayer player;
    private final Map<Integer, Integer> options = new HashMap<>();
    private VideoEngineCallback callback;
    private VideoEngineInfoListener infoListener;
    private VideoInfoListener videoInfoListener;
    private SubInfoSimpleCallBack subInfoCallBack;
    private SubDesInfoModel subDesInfoModel;
    private VideoModelSource source;
    private Resolution currentResolution;
    private View displayView;
    private int displayMode;
    private String tag;
    private int startTimeMs;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean preparing;
    private boolean prepared;
    private boolean released;

    private final Runnable timeTick = new Runnable() {
        @Override
        public void run() {
            if (callback != null && player.isPlaying()) {
                callback.onCurrentPlaybackTimeUpdate(TTVideoEngine.this, (int) player.getCurrentPosition());
            }
            main.postDelayed(this, 500);
        }
    };

    public TTVideoEngine(Context context, int type) {
        player = new ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_BUFFERING) {
                    if (callback != null) callback.onLoadStateChanged(TTVideoEngine.this, LOAD_STATE_STALLED);
                } else if (state == Player.STATE_READY) {
                    if (!prepared) {
                        prepared = true;
                        if (callback != null) callback.onPrepared(TTVideoEngine.this);
                    }
                    if (callback != null) callback.onLoadStateChanged(TTVideoEngine.this, LOAD_STATE_PLAYABLE);
                } else if (state == Player.STATE_ENDED) {
                    setPlaybackState(PLAYBACK_STATE_STOPPED);
                    if (callback != null) callback.onCompletion(TTVideoEngine.this);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                main.removeCallbacks(timeTick);
                if (isPlaying) {
                    setPlaybackState(PLAYBACK_STATE_PLAYING);
                    main.post(timeTick);
                } else if (player.getPlaybackState() == Player.STATE_READY && !player.getPlayWhenReady()) {
                    setPlaybackState(PLAYBACK_STATE_PAUSED);
                }
            }

            @Override
            public void onRenderedFirstFrame() {
                if (callback != null) callback.onRenderStart(TTVideoEngine.this);
            }

            @Override
            public void onVideoSizeChanged(VideoSize size) {
                if (callback != null) callback.onVideoSizeChanged(TTVideoEngine.this, size.width, size.height);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                setPlaybackState(PLAYBACK_STATE_ERROR);
                if (callback != null) callback.onError(new Error("kTTVideoErrorDomainVideoOwnPlayer", error.errorCode,
                        String.valueOf(error.getMessage())));
            }
        });
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        if (callback != null) callback.onPlaybackStateChanged(this, state);
    }

    public static void setIntValue(int key, int value) {
        globalValues.put(key, value);
    }

    public void setIntOption(int key, int value) { options.put(key, value); }

    public int getIntOption(int key) {
        Integer value = options.get(key);
        return value == null ? 0 : value;
    }

    public void setTag(String value) { tag = value; }

    public void setVideoEngineCallback(VideoEngineCallback value) { callback = value; }

    public void setVideoEngineInfoListener(VideoEngineInfoListener value) { infoListener = value; }

    public void setVideoInfoListener(VideoInfoListener value) { videoInfoListener = value; }

    public void setSubInfoCallBack(SubInfoSimpleCallBack value) { subInfoCallBack = value; }

    public void setSubDesInfoModel(SubDesInfoModel value) { subDesInfoModel = value; }

    public void setDisplayMode(View view, int mode) {
        displayView = view;
        displayMode = mode;
    }

    public void setStrategySource(VideoModelSource value) {
        source = value;
        currentResolution = value == null ? null : value.resolution;
        prepared = false;
        preparing = false;
    }

    public void setSurface(Surface surface) {
        if (surface == null) player.clearVideoSurface();
        else player.setVideoSurface(surface);
    }

    public void setLooping(boolean looping) {
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    public void setIsMute(boolean mute) { player.setVolume(mute ? 0f : 1f); }

    public void setStartTime(int startMs) { startTimeMs = startMs; }

    public void setPlaybackParams(com.ss.ttm.player.PlaybackParams params) { player.setPlaybackSpeed(params.getSpeed()); }

    private String urlFor(Resolution resolution) {
        if (source == null || source.videoModel == null) return null;
        BareVideoInfo info = source.videoModel.videoInfoFor(resolution);
        if (info == null) return null;
        currentResolution = info.resolution;
        for (String url : info.urls) {
            if (url != null && !url.isEmpty()) return url;
        }
        return null;
    }

    public void play() {
        if (released) return;
        if (!preparing) {
            String url = urlFor(currentResolution);
            if (url == null) {
                setPlaybackState(PLAYBACK_STATE_ERROR);
                if (callback != null) callback.onError(new Error("kTTVideoErrorDomainFetchingInfo", -1000, "no url"));
                return;
            }
            preparing = true;
            if (callback != null) callback.onPrepare(this);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)), startTimeMs);
            player.prepare();
        }
        player.play();
    }

    public void pause() {
        player.pause();
        setPlaybackState(PLAYBACK_STATE_PAUSED);
    }

    public void seekTo(int positionMs, SeekCompletionListener listener) {
        player.seekTo(positionMs);
        if (listener != null) main.post(() -> listener.onCompletion(true));
    }

    public void configResolution(Resolution resolution) {
        if (resolution == currentResolution) return;
        if (!preparing) {
            currentResolution = resolution;
            return;
        }
        long position = player.getCurrentPosition();
        String url = urlFor(resolution);
        if (url == null) return;
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)), position);
        player.prepare();
        if (callback != null) callback.onVideoStreamBitrateChanged(currentResolution, 0);
    }

    public Resolution getCurrentResolution() { return currentResolution; }

    public int getDuration() { return (int) Math.max(0, player.getDuration()); }

    public int getCurrentPlaybackTime() { return (int) player.getCurrentPosition(); }

    public int getPlaybackState() { return playbackState; }

    public boolean isPrepared() { return prepared; }

    public boolean isReleased() { return released; }

    public void reset() {
        main.removeCallbacks(timeTick);
        player.stop();
        player.clearMediaItems();
        preparing = false;
        prepared = false;
        setPlaybackState(PLAYBACK_STATE_STOPPED);
    }

    public void releaseAsync() {
        if (released) return;
        released = true;
        main.removeCallbacks(timeTick);
        main.post(player::release);
    }
}
