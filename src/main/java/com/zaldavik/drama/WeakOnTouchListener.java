/*
 * A touch listener that reports finger-up events on a pair of views to ClickHookSpec, and then
 * gives the event to the listener that was already set on the scope view. It holds both views
 * weakly, so it does not keep them alive; if either has been collected, the report is skipped.
 */
package com.zaldavik.drama;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakOnTouchListener implements View.OnTouchListener {
    public final boolean attached;
    public final ChainInfo delegate;
    public final View.OnTouchListener originalListener;
    public final WeakReference parentView;
    public final WeakReference view;

    public WeakOnTouchListener(ChainInfo delegate, View weakListener, View weakScope) {
        this.delegate = delegate;
        this.parentView = new WeakReference(weakScope);
        this.view = new WeakReference(weakListener);
        // The existing listener is captured once, at construction. A listener set on the scope
        // view later is not seen here.
        this.originalListener = ListenerAccessor.getTouchListener(weakScope);
        this.attached = true;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // The view field holds the weakListener argument and parentView holds weakScope; the local
        // names follow that mapping in reverse.
        View parent = (View) this.view.get();
        View view = (View) this.parentView.get();
        // 1 == MotionEvent.ACTION_UP
        if (parent != null && view != null && event.getAction() == 1) {
            ClickHookSpec.onTouchUp(this.delegate, parent, view);
        }
        View.OnTouchListener orig = this.originalListener;
        // Returns false, meaning the event is not consumed, when no listener was set before this
        // one.
        return orig != null && orig.onTouch(v, event);
    }
}
