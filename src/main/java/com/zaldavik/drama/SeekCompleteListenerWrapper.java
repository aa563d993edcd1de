package com.zaldavik.drama;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Wraps an OnSeekCompleteListener: hands each finished seek to the event listener (logging any failure), then
 * forwards the callback to the wrapped listener.
 */
public final class SeekCompleteListenerWrapper extends ForwardingListener2
        implements MediaPlayer.OnSeekCompleteListener, PlayerEvent {

    public static final String TAG = StringFog.decrypt("", "");

    public final MediaPlayerEventListener listener;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener base, MediaPlayerEventListener listener) {
        super(base);
        this.listener = listener;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        try {
            listener.onMediaPlayerEvent(this, mp);
        } catch (Throwable e) {
            ErrorLogger.log(TAG, StringFog.decrypt("", ""), e, false);
        }
        if (delegate != null) {
            ((MediaPlayer.OnSeekCompleteListener) delegate).onSeekComplete(mp);
        }
    }
}
