// Stand-in for firebase-sessions 3.x classes that the served firebase-sessions 2.0.7 lacks; declares only what the app calls.
package com.google.firebase.sessions;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the app context and, read once, the details of the current process. */
public class ProcessDataManagerImpl {
    public final Context z2zz;
    public final Lazy<ProcessDetails> zZ5Z5;

    public ProcessDataManagerImpl(Context appContext) {
        this.z2zz = appContext;
        this.zZ5Z5 = LazyKt.lazy(() -> ProcessDetailsProvider.INSTANCE.getCurrentProcessDetails(appContext));
    }
}
