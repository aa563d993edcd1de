/*
 * Click listener that runs an optional delegate and then logs the click with two weakly held
 * views. If CrashReporter lists this listener in crashingObjects, the click is ignored. Any
 * throwable from the delegate or the logging goes to CrashReporter.handleThrowable instead of
 * propagating. Logging is skipped once either view has been collected.
 */
package com.zaldavik.drama;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakClickListener implements View.OnClickListener {
    public boolean enabled;
    public View.OnClickListener delegate;
    public ChainInfo handler;
    public WeakReference secondViewRef;
    public WeakReference firstViewRef;

    @Override
    public final void onClick(View view) {
        Set set = CrashReporter.crashingObjects;
        if (set.contains(this)) {
            return;
        }
        try {
            if (set.contains(this)) {
                return;
            }
            try {
                View.OnClickListener onClickListener = this.delegate;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                // Both references must be set before the first click; only their referents are
                // null-checked.
                View view2 = (View) this.firstViewRef.get();
                View view3 = (View) this.secondViewRef.get();
                if (view2 != null && view3 != null) {
                    ClickHookSpec.logClick(this.handler, view2, view3);
                }
            } catch (Throwable th) {
                CrashReporter.handleThrowable(this, th);
            }
        } catch (Throwable th2) {
            CrashReporter.handleThrowable(this, th2);
        }
    }
}
