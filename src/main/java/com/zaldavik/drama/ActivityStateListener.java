/*
 * Extends the platform's activity lifecycle callbacks with two extra hooks, one for an activity
 * coming to the foreground and one for an activity going to the background.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.app.Application;

// ═══════════════════════════════════════════════════════════════════════════════
// LIFECYCLE
// ═══════════════════════════════════════════════════════════════════════════════

public interface ActivityStateListener extends Application.ActivityLifecycleCallbacks {

    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
