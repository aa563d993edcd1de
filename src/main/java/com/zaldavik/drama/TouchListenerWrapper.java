/*
 * Wraps an existing OnTouchListener. Each touch first goes to the TouchHandler, whose exceptions
 * are caught and logged under TAG, and then to the delegate kept by ForwardingListener2. The
 * delegate's return value decides whether the event is consumed, and without a delegate it never
 * is.
 */
package com.zaldavik.drama;

import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TouchListenerWrapper extends ForwardingListener2 implements View.OnTouchListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final TouchHandler handler;

    public TouchListenerWrapper(View.OnTouchListener delegate, TouchHandler handler) {
        super(delegate);
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            // Catching here means a failing handler never stops the event from reaching the
            // delegate.
            this.handler.handleTouch(this, view, event);
        } catch (Throwable ex) {
            String message = StringFog.decrypt("", "");
            ErrorLogger.log(TAG, message, ex, false);
        }

        Object delegate = this.delegate;
        if (delegate != null) {
            return ((View.OnTouchListener) delegate).onTouch(view, event);
        }
        return false;
    }
}
