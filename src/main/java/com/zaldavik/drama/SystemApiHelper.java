/*
 * Static wrappers over single Android and platform calls. Each one forwards its arguments and adds
 * fixed constants, so callers need not reference those APIs directly. No state is shared between
 * the methods.
 */
package com.zaldavik.drama;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.os.IBinder;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class SystemApiHelper {
    public static List getHistoricalProcessExitReasons(ActivityManager activityManager, String packageName) {
        // Process id 0 matches every process of the package, and at most 10 exit records are
        // returned.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    public static Insets getOverlayInsets(WindowInsets insets) {
        // Fixed inset type mask; the caller receives the Insets for that type only.
        return insets.getInsets(128);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(ImmutableList providers) {
        // The boolean passed to the builder is always false here.
        return new RouteDiscoveryPreference.Builder(providers, false);
    }

    public static int getSdkExtensionVersion() {
        // Always queries the same fixed extension.
        return SdkExtensions.getExtensionVersion(34);
    }

    public static void buildRouteDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static Insets getNavigationBarInsets(WindowInsets insets) {
        return insets.getInsets(2);
    }

    public static void getSuggestedMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }
}
