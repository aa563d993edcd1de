/*
 * Orientation helpers for an activity. One reports whether the display is rotated 180 or 270
 * degrees; the other reapplies a saved requested orientation, looked up by the activity's hash
 * code.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

import java.util.HashMap;

public abstract class OrientationUtils {
    public static final HashMap savedOrientations = new HashMap();

    public static boolean isReversedOrientation(Activity activity) {
        Display display;
        Display display2;
        // From API 30 the activity's own display is used. On earlier versions the window manager's
        // default display is used, and it may be absent.
        if (SdkChecks.isAtLeastR()) {
            display2 = activity.getDisplay();
        } else {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            } else {
                display = null;
            }
            display2 = display;
        }
        if (display2 != null) {
            int rotation = display2.getRotation();
            // Rotation 2 and 3 are Surface.ROTATION_180 and ROTATION_270. A rotation of 0 or 1, or
            // no display at all, gives false.
            return rotation == 2 || rotation == 3;
        }
        return false;
    }

    public static synchronized void restoreOrientation(Activity activity) {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED. An activity with no requested orientation is left
        // alone, as is one whose saved value is missing or unspecified.
        if (activity.getRequestedOrientation() == -1) {
            return;
        }
        // The map key is the activity's hash code boxed as an Integer. The method is static
        // synchronized, so every lookup holds the class lock.
        Integer num = (Integer) savedOrientations.get(activity.hashCode());
        if (num == null) {
            return;
        }
        if (num.intValue() == -1) {
            return;
        }
        activity.setRequestedOrientation(num.intValue());
    }
}
