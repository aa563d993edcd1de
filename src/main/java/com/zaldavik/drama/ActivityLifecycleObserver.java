/*
 * Observes an activity's lifecycle and runs one of two cleanups chosen by kind at construction.
 * Kind 0 cancels pending input events on the decor view when the activity stops; any other kind
 * clears the activity's ViewModelStore on destroy, unless the destroy is part of a configuration
 * change.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ComponentActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    // peekDecorView does not create a decor view, so a window that never built one
                    // gives null and nothing is cancelled.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                    }
                }
                return;
            default:
                // Skipping the clear during a configuration change keeps the view models for the
                // recreated activity.
                if (event == Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations()) {
                    activity.getViewModelStore().clear();
                }
                return;
        }
    }
}
