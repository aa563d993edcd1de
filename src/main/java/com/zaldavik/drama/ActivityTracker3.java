/*
 * Lifecycle callbacks that decide, each time an activity resumes, whether the floating overlay is
 * shown on it or detached. Only onActivityResumed touches the overlay; the other callbacks never
 * call it. The qualifying activity classes come from a lazily computed array, so that array is
 * produced on the first resume of a ComponentActivity at the earliest and then reused.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;

public final class ActivityTracker3 implements Application.ActivityLifecycleCallbacks {
    /**
     * Single overlay shared by every tracked activity: shown on matching ones, detached when a
     * non-matching ComponentActivity resumes.
     */
    public final FloatingOverlay handler;
    /**
     * Lazy array of Class objects; an activity qualifies if it is an instance of any entry, so
     * subclasses match too.
     */
    public final Lazy activityTypes;

    public ActivityTracker3(FloatingOverlay handler, Lazy activityTypes) {
        this.handler = handler;
        this.activityTypes = activityTypes;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        StringDecoder.xorDecode(new byte[]{0x0E, 0x0, 0x45, 0x5d, 0x42, 0x50, 0x1b, 0x1a}, CipherKeys.key);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        StringDecoder.xorDecode(new byte[]{0x0E, 0x0, 0x45, 0x5d, 0x42, 0x50, 0x1b, 0x1a}, CipherKeys.key);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        StringDecoder.xorDecode(new byte[]{0x0E, 0x0, 0x45, 0x5d, 0x42, 0x50, 0x1b, 0x1a}, CipherKeys.key);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        StringDecoder.xorDecode(new byte[]{0x0E, 0x0, 0x45, 0x5d, 0x42, 0x50, 0x1b, 0x1a}, CipherKeys.key);
        // Activities that are not ComponentActivity leave the overlay as it was, neither shown nor
        // detached.
        if (activity instanceof ComponentActivity) {
            Class[] types = (Class[]) this.activityTypes.getValue();
            for (int i = 0; i < types.length; i++) {
                // The first matching entry wins and returns at once, so detach is never reached
                // for a matching activity.
                if (types[i].isInstance(activity)) {
                    this.handler.show((ComponentActivity) activity);
                    return;
                }
            }
            // Reached when no entry matches, including an empty array; for example, resuming a
            // ComponentActivity with zero listed types detaches the overlay.
            this.handler.detach();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        StringDecoder.xorDecode(new byte[]{0x0E, 0x0, 0x45, 0x5d, 0x42, 0x50, 0x1b, 0x1a}, CipherKeys.key);
        StringDecoder.xorDecode(new byte[]{0x00, 0x16, 0x45, 0x67, 0x40, 0x58, 0x1b, 0x06}, CipherKeys.key);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        StringDecoder.xorDecode(new byte[]{0x0E, 0x0, 0x45, 0x5d, 0x42, 0x50, 0x1b, 0x1a}, CipherKeys.key);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        StringDecoder.xorDecode(new byte[]{0x0E, 0x0, 0x45, 0x5d, 0x42, 0x50, 0x1b, 0x1a}, CipherKeys.key);
    }
}
