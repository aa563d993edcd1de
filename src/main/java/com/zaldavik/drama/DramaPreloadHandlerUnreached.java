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
 * The kinds of DramaPreloadHandler that nothing in the app builds, moved here unchanged and excluded from the build.
 * The app builds it only as RemoteFetcher2's JOWO episode answer (kind 1, result()). The other roles copy libraries'
 * internals (AppLovin, Media3/ExoPlayer analytics events, datatransport scheduler, WorkManager futures, AppMetrica
 * screenshots, Google Tasks, UMP consent forms, AVMDL DNS log, Yandex and Opera ads), or implement DeferredAction,
 * which is a class here (the ad-quality SDK's runnable), not an interface.
 */
final class DramaPreloadHandler implements OnItemClickListener, Continuation, ListenerSet.Event, SynchronizationGuard.CriticalSection, CancellationSignal.OnCancelListener, AVMDLLog.LogMessageSupplier, CallbackToFutureAdapter.Resolver, Consumer, com.applovin.impl.u4.a, DeferredAction, com.opera.ads.o.f, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, FunctionWithThrowable, bo2, com.applovin.impl.u4.b, com.applovin.impl.u2.a, tp1 {
    public DramaPreloadHandler(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean canceled) {
        this.kind = 3;
        this.primary = eventTime;
        this.secondary = mediaLoadData;
        this.tertiary = iOException;
    }

    @Override
    public void a(com.applovin.impl.l2 event, com.applovin.impl.t2 details) {
        switch (this.kind) {
            case 18:
                com.applovin.impl.p.z2zz((com.applovin.impl.p) this.primary, (com.applovin.impl.sdk.l_2) this.secondary, (com.applovin.impl.n) this.tertiary, event, details);
                return;
            default:
                com.applovin.impl.q.z2zz((com.applovin.impl.q) this.primary, (List) this.tertiary, (com.applovin.impl.sdk.l_2) this.secondary, event, details);
                return;
        }
    }

    @Override // com.opera.ads.o.f
    public final void invoke(Object obj, Object obj2) {
        Result result = (Result) obj;
        int code = ((Integer) obj2).intValue();
        com.opera.ads.j.a.a((com.opera.ads.j.a) this.primary, (com.opera.ads.b.c) this.secondary, (com.opera.ads.o.g) this.tertiary, result, code);
    }

    public DramaPreloadHandler(com.applovin.impl.q source, List list, com.applovin.impl.sdk.l_2 sdk) {
        this.kind = 19;
        this.primary = source;
        this.tertiary = list;
        this.secondary = sdk;
    }

    @Override
    public void a(Object obj) {
        switch (this.kind) {
            case 9:
                MediationServiceImpl.zZ5Z5((MediationServiceImpl) this.primary, (com.applovin.impl.mediation.h) this.secondary, (com.applovin.impl.u4) this.tertiary, (String) obj);
                return;
            case 10:
                MediationServiceImpl.zZ5Z2((MediationServiceImpl) this.primary, (com.applovin.impl.a3) this.secondary, (com.applovin.impl.mediation.ads.a.a_2) this.tertiary, (String) obj);
                return;
            default:
                jd1.a((jd1) this.primary, (String) this.secondary, (Function1) this.tertiary, (String) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).Z2Z((AnalyticsListener.EventTime) this.primary, (MediaLoadData) this.secondary, (IOException) this.tertiary);
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        com.applovin.impl.n8.z2Z5z((com.applovin.impl.n8) this.primary, (AppLovinPostbackListener) this.secondary, (String) this.tertiary, z, str, str2);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        Object obj2 = this.primary;
        ((MediaSourceEventListener) obj).z2z5z(((MediaSourceEventListener.EventDispatcher) obj2).z2zz, (MediaSource.MediaPeriodId) this.secondary, (MediaLoadData) this.tertiary);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        io.appmetrica.analytics.screenshot.impl.n screenshotConfig = (io.appmetrica.analytics.screenshot.impl.n) this.tertiary;
        return io.appmetrica.analytics.screenshot.impl.d0.a((io.appmetrica.analytics.screenshot.impl.g0) this.primary, (io.appmetrica.analytics.screenshot.impl.d0) this.secondary, screenshotConfig, (ActivityManager) obj);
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

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        AVMDLDNSInfo dnsInfo = (AVMDLDNSInfo) this.secondary;
        AVMDLDNSInfo otherDnsInfo = (AVMDLDNSInfo) this.tertiary;
        return IPCache.z2Z5z((String) this.primary, dnsInfo, otherDnsInfo);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.z2z5Z((com.applovin.impl.privacy.cmp.a) this.primary, (com.applovin.impl.privacy.cmp.a.a_2) this.secondary, (FormError) this.tertiary, formError);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a.z2Z5z((com.applovin.impl.privacy.cmp.a) this.primary, (Activity) this.secondary, (com.applovin.impl.privacy.cmp.a.a_2) this.tertiary);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            ((TaskCompletionSource) this.primary).trySetResult(task.getResult());
        } else if (task.getException() != null) {
            ((TaskCompletionSource) this.primary).trySetException(task.getException());
        } else if (((AtomicBoolean) this.secondary).getAndSet(true)) {
            ((CancellationTokenSource) this.tertiary).cancel();
        }
        return Tasks.forResult(null);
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

    @Override // com.zaldavik.drama.OnItemClickListener
    public final void onItemClick(BaseListAdapter2 adapter, View view, int position) {
        int sheetValue = SelectionBottomSheet.FIXED_ZERO;
        byte[] empty = {};
        byte[] unusedKey = ByteKeys.key;
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(empty, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        ((SelectableTextAdapter) this.primary).setSelectedPosition(position);
        SelectionBottomSheet selectionBottomSheet = (SelectionBottomSheet) this.secondary;
        selectionBottomSheet.listener.invoke(((List) this.tertiary).get(position));
        selectionBottomSheet.dismiss();
    }

    @Override // com.zaldavik.drama.DeferredAction
    public void run() {
        ComponentActivity activity = (ComponentActivity) this.primary;
        if (IntentHelper.isFinishing(activity)) {
            return;
        }
        ExecutionContext executionContext = (ExecutionContext) this.tertiary;
        if (PermissionChecker.hasPermissions(activity, (ArrayList) this.secondary)) {
            ((Function1) executionContext.delegate).invoke(Boolean.TRUE);
            return;
        }
        ((Function1) executionContext.delegate).invoke(Boolean.FALSE);
    }

    public void zZ5Z5(JSONObject jSONObject) {
        t72.a((t72) this.primary, (CountDownLatch) this.secondary, (ArrayList) this.tertiary, jSONObject);
    }
}
