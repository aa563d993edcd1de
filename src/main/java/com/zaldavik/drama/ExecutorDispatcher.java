/*
 * Executor whose type, fixed at construction, picks where each command goes: the architecture
 * components disk-IO pool, a direct run on the calling thread, one of two library helpers, or the
 * UI thread.
 */
package com.zaldavik.drama;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;
import com.yandex.div.core.dagger.DivKitHistogramsModule;

import java.util.concurrent.Executor;

import yads.os1;

public final class ExecutorDispatcher implements Executor {
    public final int type;

    public ExecutorDispatcher(int i) {
        this.type = i;
    }

    private final void discard(Runnable command) {
    }

    @Override
    public final void execute(Runnable command) {
        // Type 1 neither runs nor forwards the command; any type outside 0 to 4 falls to the
        // UI-thread branch.
        switch (this.type) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                break;
            case 1:
                break;
            case 2:
                DivKitHistogramsModule.z2zz(command);
                break;
            case 3:
                command.run();
                break;
            case 4:
                os1.a(command);
                break;
            default:
                AppLovinSdkUtils.runOnUiThread(command);
                break;
        }
    }
}
