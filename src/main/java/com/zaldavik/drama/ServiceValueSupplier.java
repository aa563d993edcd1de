/*
 * Zero-argument function whose kind picks one of many fixed results: JSON element serializers,
 * values from ad SDK calls, an ad policy, an AdRuleHelper built from current settings, a fresh
 * supervisor job, style sets, list adapters with their click handlers, or a snapshot of scheduled
 * tasks. Some kinds only read a static field and return Unit, and kinds 15 and 16 always throw.
 */
package com.zaldavik.drama;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;
import zalrono.sticrea.bolbonus.counratin.passratio.Malcorp;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Knobtir;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Legiquit;

public final class ServiceValueSupplier implements Function0 {

    /**
     * Fixed at construction; values 0 to 28 have their own case and every other value, negative
     * included, reads the task list.
     */
    public final int kind;
    public ServiceValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return com.inmobi.media.Je.h();
            }
            case 1: {
                return com.inmobi.media.Jo.a();
            }
            case 2: {
                // Cases 2 to 5 return the shared serializer objects for the four JSON element
                // kinds.
                return JsonPrimitiveSerializer.INSTANCE;
            }
            case 3: {
                return JsonNullSerializer.INSTANCE;
            }
            case 4: {
                return JsonObjectSerializer.INSTANCE;
            }
            case 5: {
                return JsonArraySerializer.INSTANCE;
            }
            case 6: {
                return com.inmobi.media.K2.b();
            }
            case 7: {
                // Reads the static value and discards it, so the caller only gets Unit; cases 11,
                // 18, 19, 27 and 28 follow the same pattern.
                int stability = Knobtir.DEFAULT_VALUE;
                return Unit.INSTANCE;
            }
            case 8: {
                return new PlayerAdPolicy(ClientConfig2.EXPANDED, ClientConfig2.PANEL);
            }
            case 9: {
                // Reads settings at call time, so each invocation reflects the current primary and
                // secondary ad rules.
                AdConfig7 settings = StartupTracker.getSettings();
                Logger2.INSTANCE.tag(LatenlatActivity.TAG);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                return new AdRuleHelper(settings.primaryAdRule, settings.secondaryAdRule);
            }
            case 10: {
                // A new job without a parent on every call, so failure of one child does not
                // cancel its siblings.
                return SupervisorKt.SupervisorJob(null);
            }
            case 11: {
                int stability = Legiquit.DEFAULT_STATE;
                return Unit.INSTANCE;
            }
            case 12: {
                // setOf keeps insertion order and drops equal duplicates; this set has six styles,
                // case 13 adds table, image, video and slider for ten, and case 14 is a separate
                // group of six.
                return SetsKt.setOf(ItemStyles.titleStyle.getValue(), ItemStyles.bodyStyle.getValue(), ItemStyles.captionStyle.getValue(), ItemStyles.buttonStyle.getValue(), ItemStyles.defaultStyle.getValue(), ItemStyles.gridStyle.getValue());
            }
            case 13: {
                return SetsKt.setOf(ItemStyles.titleStyle.getValue(), ItemStyles.bodyStyle.getValue(), ItemStyles.captionStyle.getValue(), ItemStyles.buttonStyle.getValue(), ItemStyles.tableStyle.getValue(), ItemStyles.imageStyle.getValue(), ItemStyles.videoStyle.getValue(), ItemStyles.sliderStyle.getValue(), ItemStyles.defaultStyle.getValue(), ItemStyles.gridStyle.getValue());
            }
            case 14: {
                return SetsKt.setOf(ItemStyles.radioStyle.getValue(), ItemStyles.progressStyle.getValue(), ItemStyles.pagerStyle.getValue(), ItemStyles.tabStyle.getValue(), ItemStyles.dialogStyle.getValue(), ItemStyles.toastStyle.getValue());
            }
            case 15: {
                // Cases 15 and 16 always throw, with messages naming the missing composition
                // local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 16: {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 17: {
                return com.inmobi.media.M4.b();
            }
            case 18: {
                int stability = Malcorp.defaultCode;
                return Unit.INSTANCE;
            }
            case 19: {
                int stability = Malcorp.defaultCode;
                return Unit.INSTANCE;
            }
            case 20: {
                return new TagAdapter();
            }
            case 21: {
                LayoutAdapter layoutAdapter = new LayoutAdapter(R.layout.discmun);
                // Cases 21 and 22 build the same layout and differ only in the CaseDispatcher
                // code.
                layoutAdapter.onItemClick = new CaseDispatcher(21);
                return layoutAdapter;
            }
            case 22: {
                LayoutAdapter layoutAdapter2 = new LayoutAdapter(R.layout.discmun);
                layoutAdapter2.onItemClick = new CaseDispatcher(22);
                return layoutAdapter2;
            }
            case 23: {
                return new ListRowAdapter(8);
            }
            case 24: {
                return new CellAdapter();
            }
            case 25: {
                // Same layout as case 26 but without a click handler; case 26 attaches dispatcher
                // code 23, not 26.
                return new LayoutAdapter(R.layout.exhtio);
            }
            case 26: {
                LayoutAdapter adapter = new LayoutAdapter(R.layout.exhtio);
                adapter.onItemClick = new CaseDispatcher(23);
                return adapter;
            }
            case 27: {
                Deartdgmen theme = ScenePickerDialog.sharedTheme;
                return Unit.INSTANCE;
            }
            case 28: {
                Deartdgmen theme = ScenePickerDialog.sharedTheme;
                return Unit.INSTANCE;
            }
            default: {
                // Copies the task list under the read lock so callers can iterate the snapshot
                // after the lock is released; finally unlocks even if copying throws.
                ReentrantReadWriteLock.ReadLock readLock = TaskScheduler.taskLock.readLock();
                readLock.lock();
                try {
                    return CollectionsKt.toList(TaskScheduler.tasks);
                } finally {
                    readLock.unlock();
                }
            }
        }
    }
}
