/*
 * Static one-line wrappers around framework methods that exist only on newer Android API levels,
 * which keeps those references in one class. Each method forwards straight to the framework call
 * and none checks the running API level, so callers must do that before calling.
 */
package com.zaldavik.drama;

import android.app.job.JobInfo;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.LogSessionId;
import android.os.OutcomeReceiver;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class ApiCompat {
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    /**
     * Unchecked cast; an argument of any other type throws ClassCastException here.
     */
    public static OutcomeReceiver asOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        // 3 is RoundedCorner.POSITION_BOTTOM_LEFT; the result is null when the display reports no
        // rounded corner there.
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        // 2 is RoundedCorner.POSITION_BOTTOM_RIGHT.
        return windowInsets.getRoundedCorner(2);
    }

    public static boolean isSessionIdNone(LogSessionId logSessionId) {
        if (logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            return true;
        }
        return false;
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
