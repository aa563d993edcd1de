/*
 * Runs one startup step per instance, chosen by kind, each using the stored Context. Kinds 0, 1
 * and any unlisted kind hand the context to library entry points. Kind 2 moves kind 3 onto a
 * background thread, and kind 3 writes the app's profile through androidx ProfileInstaller.
 */
package com.zaldavik.drama;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.adjust.sdk.AdjustInstance;
import com.opera.ads.OperaAds;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    // Selects which SDK or startup step this task runs
    public final int kind;
    public final Context context;

    public StartupTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AdjustInstance.z2z5Z(this.context);
                return;
            case 1:
                OperaAds.a(this.context);
                return;
            case 2:
                // The pool has core size 0, at most one thread and an unbounded queue. It still
                // starts one thread for this task, and with a 0 ms keep-alive that thread ends
                // once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(this.context, 3));
                return;
            case 3:
                ExecutorDispatcher executor = new ExecutorDispatcher(3);
                ProfileInstaller.DiagnosticsCallback diagnostics = ProfileInstaller.z2zz;
                // Work is handed to an ExecutorDispatcher of kind 3, diagnostics go to
                // ProfileInstaller.z2zz, and the false flag is passed as is.
                ProfileInstaller.writeProfile(this.context, executor, diagnostics, false);
                return;
            default:
                com.applovin.impl.i1.z2zz(this.context);
                return;
        }
    }
}
