/*
 * Packs one of two deferred actions into a no-argument function. The mode picks the action, and
 * invoke casts the four untyped arguments to that action's parameter types. Mode 0 replays movable
 * Compose content into a given change list with a given slot reader. Any other mode moves a
 * WorkManager item to the foreground and notifies SystemForegroundService.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.content.Intent;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;
import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkForegroundUpdater;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredStateTask implements Function0 {
    /**
     * Zero selects the Compose path; every other value selects the foreground update path.
     */
    public final int mode;
    /**
     * The argument order must match the casts of the chosen path, or invoke fails with
     * ClassCastException.
     */
    public final Object argA, argB, argC, argD;

    public DeferredStateTask(int mode, Object argA, Object argB, Object argC, Object argD) {
        this.mode = mode;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return submitWorkInternal((ComposerImpl) argA, (ChangeList) argB, (SlotReader) argC, (MovableContentStateReference) argD);
            default:
                return updateInternal((WorkForegroundUpdater) argA, (UUID) argB, (ForegroundInfo) argC, (Context) argD);
        }
    }

    // Runs the movable content against the given change list and reader, restoring the composer state afterwards.
    private static Unit submitWorkInternal(ComposerImpl composer, ChangeList changeList, SlotReader slotReader, MovableContentStateReference movableContentStateReference) {
        // Each piece of writer and composer state is swapped in before the call and restored in a
        // finally block, innermost first. An exception thrown by the content lambda therefore
        // still leaves the composer as it was.
        ComposerChangeListWriter writer = composer.changeListWriter;
        ChangeList savedChangeList = writer.changeList;
        try {
            writer.changeList = changeList;
            SlotReader savedReader = composer.reader;
            int[] savedNodeCountOverrides = composer.nodeCountOverrides;
            MutableIntObjectMap savedProviderUpdates = composer.providerUpdates;
            // Both are cleared only for the replay; the saved values go back in the finally block
            // below.
            composer.nodeCountOverrides = null;
            composer.providerUpdates = null;
            try {
                composer.reader = slotReader;
                boolean savedImplicitRootStart = writer.implicitRootStart;
                try {
                    writer.implicitRootStart = false;
                    composer.invokeMovableContentLambda(movableContentStateReference.content, movableContentStateReference.locals, movableContentStateReference.parameter, true);
                } finally {
                    writer.implicitRootStart = savedImplicitRootStart;
                }
            } finally {
                composer.reader = savedReader;
                composer.nodeCountOverrides = savedNodeCountOverrides;
                composer.providerUpdates = savedProviderUpdates;
            }
        } finally {
            writer.changeList = savedChangeList;
        }
        return Unit.INSTANCE;
    }

    private static Unit updateInternal(WorkForegroundUpdater workForegroundUpdater, UUID uuid, ForegroundInfo foregroundInfo, Context context) {
        // The string form of the UUID is the key for both the WorkSpec lookup and the foreground
        // processor.
        String workSpecId = uuid.toString();
        WorkSpec workSpec = workForegroundUpdater.mWorkSpecDao.getWorkSpec(workSpecId);
        // A missing or finished work item means the worker has already given its result, so moving
        // it to the foreground is refused.
        if (workSpec == null || workSpec.state.isFinished()) {
            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
        }
        // The processor is told first. The intent then carries the notification id, service type,
        // notification, work id and generation under the ACTION_NOTIFY action.
        workForegroundUpdater.mForegroundProcessor.startForeground(workSpecId, foregroundInfo);
        Intent intent = new Intent(context, SystemForegroundService.class);
        intent.setAction("ACTION_NOTIFY");
        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.mNotificationId);
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.mForegroundServiceType);
        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.mNotification);
        intent.putExtra("KEY_WORKSPEC_ID", workSpec.id);
        intent.putExtra("KEY_GENERATION", workSpec.generation);
        context.startService(intent);
        return null;
    }
}
