/*
 * Wraps a MediaPlayer info listener so that a dispatcher sees each info event before the wrapped
 * listener handles it.
 */
package com.zaldavik.drama;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Delegating wrapper around MediaPlayer.OnInfoListener.onInfo(...). Notifies a dispatcher
 * before forwarding to the original callback.
 */
public final class InfoListenerWrapper extends ForwardingListener2 implements MediaPlayer.OnInfoListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final InfoEventDispatcher logger;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener base, InfoEventDispatcher dispatcher) {
        super(base);
        this.logger = dispatcher;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // A failing dispatcher is logged and swallowed, so it can never stop the event from
        // reaching the wrapped listener.
        try {
            this.logger.dispatchInfo(this, mediaPlayer, what, extra);
        } catch (Throwable throwable) {
            CommonUtils.logThrowable(TAG, StringFog.decrypt(
                    "", ""), throwable, false);
        }
        Object base = this.delegate;
        if (base != null) {
            return ((MediaPlayer.OnInfoListener) base).onInfo(mediaPlayer, what, extra);
        }
        // With no wrapped listener, returning false reports the info event as not handled.
        return false;
    }

}
