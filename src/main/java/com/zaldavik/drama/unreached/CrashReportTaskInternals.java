package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/*
 * CrashReportTask's datatransport role (its Uploader constructor and SynchronizationGuard.CriticalSection.execute), moved
 * here unchanged and excluded from the build (the Crashlytics DeferredHandler role is back in CrashReportTask):
 * execute reads datatransport Uploader's private eventStore (z2z5Z) and clock (Z522Z).
 */
final class CrashReportTask implements SynchronizationGuard.CriticalSection {
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        Uploader uploader = (Uploader) this.first;
        EventStore eventStore = uploader.z2z5Z;
        eventStore.recordFailure((Iterable) this.second);
        long nextCallTime = uploader.Z522Z.getTime() + this.timestamp;
        eventStore.recordNextCallTime((TransportContext) this.third, nextCallTime);

        return null;
    }

    public CrashReportTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.first = uploader;
        this.second = iterable;
        this.third = transportContext;
        this.timestamp = j;
    }
}
