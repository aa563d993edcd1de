/*
 * Thread whose run behavior depends on which constructor built it: unnamed threads lower their
 * priority first, and named threads swallow failures.
 */
package com.zaldavik.drama;

public final class PriorityThread extends Thread {
    public final int mode;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 0;
    }

    public PriorityThread(Runnable runnable, String str) {
        super(runnable, str);
        this.mode = 1;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Android thread priorities run from -20 (most favoured) to 19, so 9 is below the
                // default of 0 and just above THREAD_PRIORITY_BACKGROUND (10).
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            default:
                // Any Throwable from the runnable is caught and dropped, so it never reaches the
                // thread's uncaught-exception handler.
                try {
                    super.run();
                } catch (Throwable unused) {
                }
                return;
        }
    }
}
