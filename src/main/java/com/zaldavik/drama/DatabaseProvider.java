package com.zaldavik.drama;

/** The app-state stores the log entries read ({@link BaseLogEntry#resolveSession}). */
public final class DatabaseProvider {
    private static AppStateDatabase nativeIdInstance;

    private DatabaseProvider() {
    }

    /** The store of the native id, made on first use (its key name is not in the tree: empty). */
    public static synchronized AppStateDatabase getNativeIdInstance() {
        if (nativeIdInstance == null) {
            nativeIdInstance = new AppStateDatabase("");
        }
        return nativeIdInstance;
    }
}
