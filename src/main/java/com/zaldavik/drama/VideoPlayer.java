/*
 * Wraps an Android MediaPlayer, routing all seven player events through one PlayerEventListener
 * and storing the callbacks that the listener can report to. The constructor builds the player,
 * tries to set music audio, and attaches the listeners. setDataSource, seekTo and releaseSurface
 * act on the player and its surface. The callbacks are cleared only through clearCallbacks.
 */
package com.zaldavik.drama;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

public final class VideoPlayer implements MetricsData {
    public final Object lock = new Object();
    public final MediaPlayer mediaPlayer;
    public final PlayerEventListener eventListener;
    /**
     * volatile, so a write from a player callback thread is seen by other threads without taking
     * the lock.
     */
    public volatile boolean prepared;
    public boolean released = false;

    public Surface surface;
    public MetricsListener completionCallback;
    public ResultMatcher surfaceCallback;
    public SizeCallback sizeCallback;
    public RegionCheck bufferingCallback;
    public OnResultCallback preparedCallback;
    public ResultCallback5 stateCallback;
    public ResultCallback3 seekCallback;
    public DataSource2 dataSource;

    public VideoPlayer() {
        // The player is created under the lock that other code can also synchronize on.
        synchronized (lock) {
            mediaPlayer = new MediaPlayer();
        }

        try {
            // Any failure here is swallowed, so construction still succeeds with the player's
            // default stream type.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Throwable throwable) {
            // ignore
        }

        eventListener = new PlayerEventListener(this);
        attachListeners();
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        // The surface is released even if the owner never released it. Because releaseSurface
        // swallows errors, finalization does not throw from here.
        releaseSurface();
    }

    public final void setDataSource(String source) throws IOException {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();

        if (TextUtils.isEmpty(scheme) || !scheme.equalsIgnoreCase("file")) {
            mediaPlayer.setDataSource(source);
        } else {
            mediaPlayer.setDataSource(uri.getPath());
        }
    }

    public final void clearCallbacks() {
        seekCallback = null;
        preparedCallback = null;
        stateCallback = null;
        sizeCallback = null;
        completionCallback = null;
        bufferingCallback = null;
        surfaceCallback = null;
    }

    /**
     * Modes 0–3 select the four MediaPlayer seek modes, and any other mode uses the plain seek.
     * The int cast wraps positions above Integer.MAX_VALUE ms, about 24.8 days.
     */
    public final void seekTo(long positionMs, int mode) {
        switch (mode) {
            case 0:
                mediaPlayer.seekTo((int) positionMs, MediaPlayer.SEEK_PREVIOUS_SYNC);
                break;

            case 1:
                mediaPlayer.seekTo((int) positionMs, MediaPlayer.SEEK_NEXT_SYNC);
                break;

            case 2:
                mediaPlayer.seekTo((int) positionMs, MediaPlayer.SEEK_CLOSEST_SYNC);
                break;

            case 3:
                mediaPlayer.seekTo((int) positionMs, MediaPlayer.SEEK_CLOSEST);
                break;

            default:
                mediaPlayer.seekTo((int) positionMs);
                break;
        }
    }

    public final void releaseSurface() {
        try {
            if (surface != null) {
                surface.release();
                // Setting this to null makes a repeat call, such as from finalize after an
                // explicit release, do nothing.
                surface = null;
            }
        } catch (Throwable throwable) {
            // ignore
        }
    }

    /**
     * A single listener object handles all seven events, so calling this again simply re-registers
     * the same instance.
     */
    public final void attachListeners() {
        mediaPlayer.setOnPreparedListener(eventListener);
        mediaPlayer.setOnBufferingUpdateListener(eventListener);
        mediaPlayer.setOnCompletionListener(eventListener);
        mediaPlayer.setOnSeekCompleteListener(eventListener);
        mediaPlayer.setOnVideoSizeChangedListener(eventListener);
        mediaPlayer.setOnErrorListener(eventListener);
        mediaPlayer.setOnInfoListener(eventListener);
    }
}
