package com.zaldavik.drama;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Wraps an OnCompletionListener: hands each completed player to the callback (logging any failure), then
 * forwards the callback to the wrapped listener.
 */
public final class CompletionListenerWrapper extends ForwardingListener2 implements MediaPlayer.OnCompletionListener {

    public static final String TAG = StringFog.decrypt("", "");

    public final CompletionCallback callback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener base, CompletionCallback callback) {
        super(base);
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            callback.complete(mp);
        } catch (Throwable e) {
            ErrorLogger.log(TAG, StringFog.decrypt("", ""), e, false);
        }
        if (delegate != null) {
            ((MediaPlayer.OnCompletionListener) delegate).onCompletion(mp);
        }
    }
}
