/*
 * Runnable whose work is fixed by kind. Kind 0 clears the secure window flag of an activity listed
 * in the shared weak map and then removes that activity from the map. Any other kind restores the
 * activity's orientation through OrientationUtils.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.Window;

import java.util.WeakHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FlagResetRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public FlagResetRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Object result;
                try {
                    Window window = activity.getWindow();
                    int flags = window.getAttributes().flags;
                    WeakHashMap secureActivities = ActivityRunner.weakCache;
                    // Only activities recorded in the map are changed. Removing the entry
                    // afterwards keeps a second run from clearing the flag again.
                    if (secureActivities.containsKey(activity)) {
                        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                        window.clearFlags(8192);
                        secureActivities.remove(activity);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                // After a failure, run still returns normally and the exception is not rethrown.
                if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                    byte[] key = KeyBytes2.key;
                    ByteDecoder.decode(new byte[]{}, key);
                    ByteDecoder.decode(new byte[]{}, key);
                }
                return;
            }
            default:
                OrientationUtils.restoreOrientation(activity);
                return;
        }
    }
}
