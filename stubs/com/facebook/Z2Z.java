// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** SDK state: application context and id (unset: never initialized), executor, flags. */
public final class Z2Z {
    public static volatile Context z2zz;
    static volatile String appId;
    public static final AtomicBoolean z2zZ = new AtomicBoolean(false);
    public static final Object z2Z5z_2 = new Object();
    /** Graph host: none here. */
    public static final String z2z5z = "";
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private Z2Z() {
    }

    public static Context z2zz() {
        return z2zz;
    }

    public static String z2Z5z() {
        return appId;
    }

    public static Executor zZ5Z2() {
        return EXECUTOR;
    }

    /** Debug logging enabled: no. */
    public static boolean Z55Z5() {
        return false;
    }
}
