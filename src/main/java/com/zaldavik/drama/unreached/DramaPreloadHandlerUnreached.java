package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.app.ActivityManager;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.transition.Transition;
import androidx.work.DirectExecutor;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSInfo;
import com.ss.mediakit.net.IPCache;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import org.json.JSONObject;

import yads.bo2;
import yads.jd1;
import yads.t72;
import yads.tp1;

/*
 * Roles of DramaPreloadHandler moved here unchanged and excluded from the build (the others are back in
 * DramaPreloadHandler): the media3 ListenerSet.Event role and its kind-3 constructor call the renamed
 * AnalyticsListener.Z2Z(EventTime, MediaLoadData, IOException), which no media3 1.10.1 member matches (onLoadError
 * takes LoadEventInfo and a boolean besides); attachCompleter reads CallbackToFutureAdapter.Completer's package-private
 * future (z2z5Z); execute reads datatransport DefaultScheduler's private eventStore (zZ5Z2) and workScheduler (z2zz);
 * the CancellationSignal.OnCancelListener role (z2Zz5, onCancel) calls androidx.transition Transition.cancel(), which is protected.
 */
final class DramaPreloadHandler implements ListenerSet.Event, SynchronizationGuard.CriticalSection, CancellationSignal.OnCancelListener, CallbackToFutureAdapter.Resolver {
    public DramaPreloadHandler(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean canceled) {
        this.kind = 3;
        this.primary = eventTime;
        this.secondary = mediaLoadData;
        this.tertiary = iOException;
    }


    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).Z2Z((AnalyticsListener.EventTime) this.primary, (MediaLoadData) this.secondary, (IOException) this.tertiary);
    }


    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        ListenableFuture listenableFuture = completer.z2z5Z;
        FlagRunnable listener = new FlagRunnable(atomicBoolean, 0);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        if (listenableFuture != null) {
            listenableFuture.addListener(listener, executor);
        }
        Function0 function0 = (Function0) this.tertiary;
        CompleterRunnable task = new CompleterRunnable(atomicBoolean, completer, function0, 0);
        ((SerialExecutor) this.primary).execute(task);
        return (String) this.secondary;
    }


    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Object obj = this.primary;
        EventStore eventStore = ((DefaultScheduler) obj).zZ5Z2;
        TransportContext transportContext = (TransportContext) this.secondary;
        EventInternal eventInternal = (EventInternal) this.tertiary;
        eventStore.persist(transportContext, eventInternal);
        DefaultScheduler defaultScheduler = (DefaultScheduler) obj;
        defaultScheduler.z2zz.schedule(transportContext, 1);
        return null;
    }

    public void z2Zz5() {
        Object obj = this.primary;
        if (((CallbackRunnable) obj) != null) {
            ((CallbackRunnable) obj).run();
            return;
        }
        Object obj2 = this.secondary;
        ((Transition) obj2).cancel();
        Runnable runnable = (Runnable) this.tertiary;
        runnable.run();
    }

}
