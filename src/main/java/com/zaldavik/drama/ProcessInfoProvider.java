/*
 * Zero-argument function bound to a ProcessDataManagerImpl. Kind 0 reads the process name from the
 * manager's zZ5Z5 holder, and any other kind asks ProcessDetailsProvider for the current process
 * details using the manager's z2zz field.
 */
package com.zaldavik.drama;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.ProcessDetails;
import com.google.firebase.sessions.ProcessDetailsProvider;

import kotlin.jvm.functions.Function0;

/**
 * 按 kind 返回当前进程名或当前进程详情
 */
public final class ProcessInfoProvider implements Function0 {
    public final ProcessDataManagerImpl dataManager;
    public final int kind;
    public ProcessInfoProvider(ProcessDataManagerImpl dataManager, int kind) {
        this.kind = kind;
        this.dataManager = dataManager;
    }
    @Override
    public final Object invoke() {
        // The result type differs by kind, a name for 0 and a ProcessDetails object otherwise, so
        // callers must know which kind they built.
        switch (this.kind) {
            case 0:
                return ((ProcessDetails) dataManager.zZ5Z5.getValue()).getProcessName();
            default:
                ProcessDetailsProvider detailsProvider = ProcessDetailsProvider.INSTANCE;
                return detailsProvider.getCurrentProcessDetails(dataManager.z2zz);
        }
    }
}
