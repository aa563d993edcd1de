/*
 * Runs one of two actions, picked by the mode fixed at construction, for the held DamphauActivity.
 * Mode 0 returns a new ActivityHelper wrapping the activity. Any other mode builds a
 * SystemInfoSupplier and returns Unit. Below API 32 the supplier runs at once. From API 32 up, an
 * event is logged and the supplier runs at once only if the permission check passes; otherwise it
 * is handed to a permission request inside a DispatchFunction.
 */
package com.zaldavik.drama;

import android.os.Build;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity;

public final class ActivityStartAction implements Function0 {
    public final int mode;
    public final DamphauActivity activity;

    public ActivityStartAction(DamphauActivity damphauActivity, int i) {
        this.mode = i;
        this.activity = damphauActivity;
    }

    @Override
    public final Object invoke() {
        DamphauActivity damphauActivity = this.activity;
        // Any mode other than 0 takes the default branch.
        switch (this.mode) {
            case 0:
                DamphauActivity.Companion activityCompanion = DamphauActivity.Companion;
                return new ActivityHelper(damphauActivity);
            default:
                SystemInfoSupplier systemInfoSupplier = new SystemInfoSupplier(1);
                byte[] bArr = {};
                byte[] key = ByteKeys.KEY;
                byte[] keyBytes = ByteKeys.KEY;
                StringCipher.decode(bArr, keyBytes);
                StringCipher.decode(new byte[]{}, keyBytes);
                DispatchFunction dispatchFunction = new DispatchFunction(systemInfoSupplier, 7);
                if (Build.VERSION.SDK_INT > 31) {
                    StartupTracker startupTracker = StartupTracker.INSTANCE;
                    String decode = StringCipher.decode(new byte[]{}, keyBytes);
                    Pair[] pairs = new Pair[0];
                    StartupTracker.logEvent(decode, pairs);
                    if (!PermissionChecker.hasPermissions(damphauActivity, ArgUtils.toList(new String[]{}))) {
                        // The supplier is not invoked here; it travels inside dispatchFunction, so
                        // whether it runs depends on that function.
                        PermissionUtils.requestPermissions(damphauActivity, dispatchFunction);
                    } else {
                        systemInfoSupplier.invoke();
                    }
                } else {
                    systemInfoSupplier.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
