/*
 * Runnable with two modes chosen by constructor: kind 0 applies a locale through CommonUtils with
 * an ActivityRecreator, kind 1 delivers a result code and Bundle to a ResultCallback7.
 */
package com.zaldavik.drama;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Locale;

public final class LocaleBundleTask implements Runnable {

    public final int kind;

    public final int requestCode;

    /**
     * Typed Cloneable because both Locale and Bundle implement it.
     */
    public final Cloneable payload;

    public final Object receiver;

    public LocaleBundleTask(Locale locale, int i, ActivityRecreator activityRecreator) {
        this.kind = 0;
        this.payload = locale;
        this.requestCode = i;
        this.receiver = activityRecreator;
    }

    public LocaleBundleTask(ResultCallback7 callback, int resultCode, Bundle data) {
        this.kind = 1;
        this.receiver = callback;
        this.requestCode = resultCode;
        this.payload = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Passes requestCode plus one, e.g. 0 becomes 1.
                CommonUtils.applyLocale((Locale) payload, requestCode + 1, (ActivityRecreator) receiver);
                return;
            }
            default: {
                try {
                    ((ResultCallback7) receiver).onResult(requestCode, (Bundle) payload);
                } catch (RemoteException e) {
                    // run cannot throw checked exceptions, so a RemoteException is wrapped in an
                    // unchecked one.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
