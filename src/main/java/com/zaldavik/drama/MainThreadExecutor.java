package com.zaldavik.drama;

/** Runs actions on the main thread ({@link ThreadHelper#runOnMainThread}). */
public final class MainThreadExecutor {
    private MainThreadExecutor() {
    }

    public static void post(Runnable action) {
        ThreadHelper.runOnMainThread(action);
    }
}
