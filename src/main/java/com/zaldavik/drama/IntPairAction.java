/*
 * Implements a two-argument callback for a DramaPlayerController, with kind choosing the branch.
 * Kind 0 treats the first argument as progress and the second as a status code, copies them with
 * the controller's current episode into its DramaSummary host, then launches syncRangeCoroutine on
 * the IO scheduler. Any other kind treats the first argument as an event code: 2 launches
 * SyncSuspendLambda for the host on the main dispatcher, 3 selects the next episode, and other
 * codes do nothing.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class IntPairAction implements Function2 {
    public final int kind;
    public final DramaPlayerController owner;

    public IntPairAction(DramaPlayerController owner, int type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DramaPlayerController instance = this.owner;
        int mode = this.kind;
        // Unboxing here makes a null first argument throw NullPointerException for every kind.
        int stat = (Integer) p1;
        Integer code = (Integer) p2;
        switch (mode) {
            case 0:
                int errorCode = code;
                int index = instance.currentEpisode;
                DramaSummary drama = instance.host;
                drama.currentEpisode = index;
                drama.progress = stat;
                drama.status = errorCode;
                // A new scope over DefaultIoScheduler is built on each call, and the coroutine
                // receives the controller with stat and errorCode.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SyncRangeCoroutineKt.syncRangeCoroutine(instance, stat, errorCode, (kotlin.coroutines.Continuation) cont));
                return Unit.INSTANCE;
            default:
                // Unboxing here makes a null second argument throw NullPointerException before the
                // event switch.
                code.intValue();
                switch (stat) {
                    case 2:
                        ByteDecoder.decode(new byte[]{(byte) 6, (byte) 13, (byte) 88, (byte) 64, (byte) 120, (byte) 80, (byte) 28, (byte) 23, (byte) 84, (byte) 90, (byte) 81, (byte) 75, (byte) 28, (byte) 89, (byte) 17, (byte) 98, (byte) 125, (byte) 125, (byte) 42, (byte) 44, (byte) 110, (byte) 100, (byte) 120, (byte) 120, (byte) 54, (byte) 42, Byte.MAX_VALUE, (byte) 115}, ByteKeys.key);
                        DramaSummary summary = instance.host;
                        // The host may be null here, in which case no coroutine is launched.
                        if (summary != null) {
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SyncSuspendLambdaKt.SyncSuspendLambda(summary, (kotlin.coroutines.Continuation) cont));
                        }
                        break;
                    case 3:
                        // For example, with currentEpisode 4, event 3 calls selectEpisode(5).
                        instance.selectEpisode(instance.currentEpisode + 1);
                        return Unit.INSTANCE;
                }
                // Reached after event 2 and for any event other than 2 or 3.
                return Unit.INSTANCE;
        }
    }
}
