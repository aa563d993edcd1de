package com.zaldavik.drama;

import android.content.Context;
import android.os.Build;

/** Collects the device's static system info into {@link StaticHeader#header} (started once by {@link VerbAnrInitializer}). */
public final class SysInfoTask implements Runnable {
    public final Context context;

    public SysInfoTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        StaticHeader.header = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT;
    }
}
