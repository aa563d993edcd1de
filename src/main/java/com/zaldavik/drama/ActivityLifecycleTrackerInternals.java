package com.zaldavik.drama;

import android.app.Activity;

/*
 * The branches of ActivityLifecycleTracker that nothing in the app builds, moved here unchanged out of the build:
 * kind 0 (a holder of Glide's, under a renamed class) and kind 1 (a SingletonState that posts the user-active log
 * to the server on the first start and the last stop, through an AdManager and an ApiCall declared nowhere). The
 * app registers only SessionTracker's kind (Coiatio: SessionLifecycleCallbacks(5)).
 */
abstract class ActivityLifecycleTrackerInternals {
    public int kind;
    public Object holder;

    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                ((com.bumptech.glide.z2zz) this.holder).getClass();
                return;
        }
    }

    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 1:
                SingletonState singletonState = (SingletonState) this.holder;
                int previous = singletonState.retryCount;
                singletonState.retryCount = previous + 1;
                if (previous == 0) {
                    if (singletonState.enabled) {
                        singletonState.enabled = false;
                        AdManager.getInstance().getClass();
                        Settings4.getInstance().getClass();
                        String url = Settings4.getBaseUrl() + "SdkUserLogs/saveUserActiveLogs";
                        TextRequestBody requestBody = new TextRequestBody(url, "", MediaType.parse("application/json; charset=utf-8"));
                        new ApiCall(requestBody).enqueue(new DramaInfoCallback());
                    }
                    return;
                }
                return;
        }
    }

    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 1:
                SingletonState singletonState = (SingletonState) this.holder;
                int remaining = singletonState.retryCount - 1;
                singletonState.retryCount = remaining;
                if (remaining <= 0) {
                    if (!singletonState.enabled) {
                        singletonState.enabled = true;
                        AdManager.getInstance().getClass();
                        Settings4.getInstance().getClass();
                        String url = Settings4.getBaseUrl() + "SdkUserLogs/saveUserActiveLogs";
                        TextRequestBody requestBody = new TextRequestBody(url, "", MediaType.parse("application/json; charset=utf-8"));
                        new ApiCall(requestBody).enqueue(new DramaInfoCallback());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
