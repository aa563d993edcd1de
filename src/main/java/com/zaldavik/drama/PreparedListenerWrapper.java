package com.zaldavik.drama;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Wraps an OnPreparedListener: hands each prepared player to the playback handler
 * (logging any failure), then forwards the callback to the wrapped listener.
 */
public final class PreparedListenerWrapper
        extends ForwardingListener2
        implements MediaPlayer.OnPreparedListener {

    public static final String TAG = StringFog.decrypt("", "");

    public final PlaybackListener2 handler;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PlaybackListener2 handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            handler.onMediaEvent(this, mp);
        } catch (Throwable e) {
            String message = StringFog.decrypt("", "");
            ErrorLogger.log(TAG, message, e, false);
        }
        if (delegate != null) {
            ((MediaPlayer.OnPreparedListener) delegate).onPrepared(mp);
        }
    }
}
