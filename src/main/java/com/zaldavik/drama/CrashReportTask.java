/*
 * Holds session details and, once the deferred Crashlytics native component becomes available,
 * passes them to prepareNativeSession.
 */
package com.zaldavik.drama;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashReportTask implements Deferred.DeferredHandler {
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;

    /**
     * The fields are typed as Object, so handle casts first and second back to String and third to
     * StaticSessionData, which are the only types this constructor stores.
     */
    public CrashReportTask(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.first = str;
        this.second = str2;
        this.timestamp = j;
        this.third = staticSessionData;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        ((CrashlyticsNativeComponent) provider.get()).prepareNativeSession((String) this.first, (String) this.second, this.timestamp, (StaticSessionData) this.third);
    }
}
