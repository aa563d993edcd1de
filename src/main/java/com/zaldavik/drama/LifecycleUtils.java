package com.zaldavik.drama;

import androidx.fragment.app.Fragment;

/** Lifecycle checks of a page before an asynchronous answer touches it. */
public final class LifecycleUtils {
    private LifecycleUtils() {
    }

    /** True when [fragment] can no longer show anything: it has no context, is not added or is detached. */
    public static boolean isUnavailable(Fragment fragment) {
        return fragment.getContext() == null || !fragment.isAdded() || fragment.isDetached();
    }
}
