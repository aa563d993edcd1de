/*
 * Static helpers that set system UI visibility flags according to the API level, turn a position
 * and a total into a percentage clamped to 0..100, and format milliseconds as minutes and seconds.
 */
package com.zaldavik.drama;

import android.os.Build;
import android.view.View;

public abstract class PlayerUtils {
    public static final int SDK_INT;

    static {
        SDK_INT = Build.VERSION.SDK_INT;
    }

    public static void setFullscreen(View view, boolean z) {
        if (view != null) {
            // A null view is ignored, true clears all flags to 0, and false picks a flag set by
            // SDK level.
            if (z) {
                view.setSystemUiVisibility(0);
            } else if (SDK_INT >= 19) {
                view.setSystemUiVisibility(3846);
            } else if (SDK_INT >= 16) {
                view.setSystemUiVisibility(5);
            } else {
                view.setSystemUiVisibility(1);
            }
        }
    }

    public static int calculateProgress(long j, long j2) {
        int i;
        // A zero or negative total yields 0 instead of dividing by zero.
        if (j2 > 0) {
            // Example: 30000 of 120000 gives 25. A position past the total gives more than 100 and
            // is clamped to 100, and a negative one is clamped to 0.
            i = (int) ((((double) j) * 1.0d) / ((double) j2) * 100.0d);
        } else {
            i = 0;
        }
        return Math.min(Math.max(0, i), 100);
    }

    public static String formatDuration(long j) {
        StringBuilder sb = new StringBuilder();
        // Total minutes, hours are not split off
        long j3 = j / 60000;
        // Example: 125000 ms gives 2 minutes and 5 seconds, written as 02:05, and 3700000 ms gives
        // 61:40.
        long j4 = (j % 60000) / 1000;
        if (j3 >= 10) {
            sb.append(j3);
        } else if (j3 > 0) {
            sb.append(0);
            sb.append(j3);
        } else {
            // Negative input also ends here because it yields zero or negative parts, so the
            // result never shows a minus sign.
            sb.append("00");
        }
        sb.append(":");
        if (j4 >= 10) {
            sb.append(j4);
        } else if (j4 > 0) {
            sb.append(0);
            sb.append(j4);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }
}
