// Stand-in for Tencent LiteAV's VOD player (com.tencent.rtmp.TXVodPlayer), which no registry serves.
// Playback hands on to media3's ExoPlayer, rendering into the TXCloudVideoView's TextureView, and
// reports its states to the ITXVodPlayListener with LiteAV's event numbers: 2004 begin, 2005 progress
// (bundle: EVT_PLAY_PROGRESS / EVT_PLAY_DURATION in seconds, *_MS in milliseconds), 2006 end,
// 2007 loading, 2014 loading end, 2017 first frame, -2301 error. A VOD file id is resolved by
// Tencent's cloud, which is not here: a file id that is itself a URI plays; any other fails with -2301.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int EVT_PLAY_BEGIN = 2004;
    public static final int EVT_PLAY_PROGRESS = 2005;
    public static final int EVT_PLAY_END = 2006;
    public static final int EVT_PLAY_LOADING = 2007;
    public static final int EVT_LOADING_END = 2014;
    public static final int EVT_FIRST_FRAME = 2017;
    public static final int ERR_NET_DISCONNECT = -2301;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExoPlayer player;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private boolean autoPlay = true;
    private boolean hardwareDecode;
    private int renderMode;
    private int renderRotation;
    private int bitrateIndex;
    private long startTimeMs;
    private boolean buffering;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (listener != null && player.isPlaying()) {
                Bundle bundle = new Bundle();
                long position = player.getCurrentPosition();
                long duration = Math.max(0, player.getDuration());
                bundle.putInt("EVT_PLAY_PROGRESS", (int) (position / 1000));
                bundle.putInt("EVT_PLAY_DURATION", (int) (duration / 1000));
                bundle.putInt("EVT_PLAY_PROGRESS_MS", (int) position);
                bundle.putInt("EVT_PLAY_DURATION_MS", (int) duration);
                listener.onPlayEvent(TXVodPlayer.this, EVT_PLAY_PROGRESS, bundle);
            }
            main.postDelayed(this, Math.max(100, config.progressInterval));
        }
    };

    public TXVodPlayer(Context context) {
        player = new ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_BUFFERING) {
                    buffering = true;
                    event(EVT_PLAY_LOADING);
                } else if (buffering && state == Player.STATE_READY) {
                    buffering = false;
                    event(EVT_LOADING_END);
                }
                if (state == Player.STATE_ENDED) event(EVT_PLAY_END);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                main.removeCallbacks(progressTick);
                if (isPlaying) {
                    event(EVT_PLAY_BEGIN);
                    main.post(progressTick);
                }
            }

            @Override
            public void onRenderedFirstFrame() {
                event(EVT_FIRST_FRAME);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                event(ERR_NET_DISCONNECT);
            }
        });
    }

    private void event(int code) {
        if (listener != null) listener.onPlayEvent(this, code, new Bundle());
    }

    public void setVodListener(ITXVodPlayListener vodListener) { listener = vodListener; }

    public void setConfig(TXVodPlayConfig playConfig) { config = playConfig == null ? new TXVodPlayConfig() : playConfig; }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
        if (view == null) player.clearVideoSurface();
        else player.setVideoTextureView(view.getVideoView());
    }

    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) {
            main.post(() -> event(ERR_NET_DISCONNECT));
            return -1;
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)), startTimeMs);
        startTimeMs = 0;
        player.setPlayWhenReady(autoPlay);
        player.prepare();
        return 0;
    }

    public int startVodPlay(TXPlayInfoParams params) {
        String fileId = params == null ? null : params.getFileId();
        if (fileId != null && Uri.parse(fileId).getScheme() != null) return startVodPlay(fileId);
        main.post(() -> event(ERR_NET_DISCONNECT));
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacks(progressTick);
        player.stop();
        if (clearLastFrame) player.clearMediaItems();
        return 0;
    }

    public void pause() { player.pause(); }

    public void resume() { player.play(); }

    public boolean isPlaying() { return player.isPlaying(); }

    public void seek(float seconds) { player.seekTo((long) (seconds * 1000)); }

    public void setStartTime(int seconds) { startTimeMs = seconds * 1000L; }

    public void setRate(float rate) { player.setPlaybackSpeed(rate); }

    public void setMute(boolean mute) { player.setVolume(mute ? 0f : 1f); }

    public void setLoop(boolean loop) { player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF); }

    public void setAutoPlay(boolean play) { autoPlay = play; }

    public boolean enableHardwareDecode(boolean enable) { hardwareDecode = enable; return true; }

    public void setRenderMode(int mode) { renderMode = mode; }

    public void setRenderRotation(int rotation) { renderRotation = rotation; }

    public void setBitrateIndex(int index) { bitrateIndex = index; }

    public float getCurrentPlaybackTime() { return player.getCurrentPosition() / 1000f; }

    public float getDuration() { return Math.max(0, player.getDuration()) / 1000f; }
}
