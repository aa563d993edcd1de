package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CoroutineHub {
    public static Class hostClass;
    public static final String tagOne;
    public static final String tagTwo;
    public static final String tagThree;
    public static final String tagFour;
    public static final String tagFive;
    public static final CoroutineHub INSTANCE;
    public static final ContextScope scope;
    public static final LinkedHashMap providers;
    public static final LinkedHashMap bindingsByType;

    static {
        byte[] key = ByteKeys.key;
        tagOne = StringDecoder.xorDecode(new byte[]{}, key);
        tagTwo = StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        tagThree = StringDecoder.xorDecode(new byte[]{}, key);
        tagFour = StringDecoder.xorDecode(new byte[]{}, key);
        tagFive = StringDecoder.xorDecode(new byte[]{}, key);
        INSTANCE = new CoroutineHub();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher.getImmediate();
        // Supervisor job on the immediate main dispatcher
        scope = (ContextScope) CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus((JobSupport) job, dispatcher));
        providers = new LinkedHashMap<>();
        bindingsByType = new LinkedHashMap<>();
    }

    public static ItemCallback2 toHandle(ItemMeta meta) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        return ItemCallback2.fromId(meta.sdkId);
    }

    /** {@link #toHandle}: the scene of the notification slot a push message names. */
    public static ItemCallback2 getToHandle(ItemMeta meta) {
        return toHandle(meta);
    }

    public static TriggerType2 findMatchingType(CacheContext cache) {
        Object found;
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        if (cache.code == CacheContext.WORK_MANAGER.code) {
            return TriggerType2.WORK_MANAGER;

        } else if (cache.code == CacheContext.NONE.code) {
            return TriggerType2.NONE;
        } else if (cache.code == CacheContext.HOME_DIALOG.code) {
            return TriggerType2.HOME_DIALOG;
        } else if (cache.code == CacheContext.USER_PRESENT.code) {
            return TriggerType2.USER_PRESENT;
        } else {
            Iterator iterator = ((Iterable) TriggerType2.ALL_VALUES).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    found = iterator.next();
                    TriggerType2 type = (TriggerType2) found;
                    CacheContext mapped = (CacheContext) CoroutineHub.bindingsByType.get(type.code);
                    if (mapped != null && mapped.code == cache.code) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }

            return (TriggerType2) found;
        }
    }

    public static NotifyChannel lookupProvider(ItemCallback2 descriptor) {
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(new byte[]{}, key);
        NotifyChannel meta = (NotifyChannel) providers.get(descriptor.id);
        if (meta == null) {
            String msg = StringDecoder.xorDecode(new byte[]{}, key) + descriptor.id;
            throw new IllegalStateException(msg.toString());
        } else {
            return meta;
        }
    }

    public static void launchTask(TriggerType2 trigger, List tasks) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        if (!SdkBootstrap.initialized) {
            return;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OverlayDisplayLambda(trigger, tasks, null));
    }
}
