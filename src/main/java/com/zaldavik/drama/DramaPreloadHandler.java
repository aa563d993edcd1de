/*
 * Adapts one object to many callback interfaces: each instance keeps a kind code and three
 * captured objects, and each interface method casts those objects and passes them, with the
 * callback's own arguments, to one static helper or to inline logic. Only the two a(...) overloads
 * branch on kind; every other method uses the captured objects the same way whatever the kind, so
 * the creator must store objects whose types match the method that will be called. In the drama
 * flow, result() turns a play-info response into a background preload or an error report on a
 * PageCacheStore. onItemClick() applies a resolution choice, and run() reports a permission check
 * to a Function1.
 */
package com.zaldavik.drama;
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

// Shared callback holder: "kind" selects which captured behaviour a callback runs.
public final class DramaPreloadHandler implements OnItemClickListener, Callback, Continuation, AVMDLLog.LogMessageSupplier, Consumer, com.applovin.impl.u4.a, Runnable, com.opera.ads.o.f, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, FunctionWithThrowable, bo2, com.applovin.impl.u4.b, com.applovin.impl.u2.a, tp1 {
    public final int kind;
    /**
     * The captured objects are read only through casts, so a wrong type surfaces as a
     * ClassCastException when the callback fires, not at construction.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    @Override
    public void a(com.applovin.impl.l2 event, com.applovin.impl.t2 details) {
        // Kind 18 passes tertiary as the third argument. Any other kind, including 19 set by the
        // three-argument constructor, treats tertiary as a List and passes it before secondary.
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

    /**
     * Fixes kind to 19 and stores the list in tertiary and the SDK object in secondary, which
     * matches the casts in the default branch of a(event, details).
     */
    public DramaPreloadHandler(com.applovin.impl.q source, List list, com.applovin.impl.sdk.l_2 sdk) {
        this.kind = 19;
        this.primary = source;
        this.tertiary = list;
        this.secondary = sdk;
    }

    @Override
    public void a(Object obj) {
        // Kinds 9 and 10 go to the two mediation helpers; every other kind falls through to jd1. A
        // new kind therefore needs its own case here, or its objects will be cast as jd1 data.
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

    /**
     * General constructor: the caller picks kind and must order obj, obj2 and obj3 to match the
     * casts of whichever method will be invoked.
     */
    public DramaPreloadHandler(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        com.applovin.impl.n8.z2Z5z((com.applovin.impl.n8) this.primary, (AppLovinPostbackListener) this.secondary, (String) this.tertiary, z, str, str2);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The dispatcher supplies only the window index. The period id and load data were captured
        // when this consumer was built, so every listener it is applied to receives the same
        // values.
        Object obj2 = this.primary;
        ((MediaSourceEventListener) obj).onUpstreamDiscarded(((MediaSourceEventListener.EventDispatcher) obj2).windowIndex, (MediaSource.MediaPeriodId) this.secondary, (MediaLoadData) this.tertiary);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        io.appmetrica.analytics.screenshot.impl.n screenshotConfig = (io.appmetrica.analytics.screenshot.impl.n) this.tertiary;
        // The ActivityManager passed in is the only per-call input; the other three values are
        // fixed at construction.
        return io.appmetrica.analytics.screenshot.impl.d0.a((io.appmetrica.analytics.screenshot.impl.g0) this.primary, (io.appmetrica.analytics.screenshot.impl.d0) this.secondary, screenshotConfig, (ActivityManager) obj);
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        AVMDLDNSInfo dnsInfo = (AVMDLDNSInfo) this.secondary;
        AVMDLDNSInfo otherDnsInfo = (AVMDLDNSInfo) this.tertiary;
        // Supplies the log text on demand, built from the captured host string and the two
        // captured DNS records.
        return IPCache.z2Z5z((String) this.primary, dnsInfo, otherDnsInfo);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        // Passes on the FormError captured at construction as well as the one delivered with this
        // failure.
        com.applovin.impl.privacy.cmp.a.z2z5Z((com.applovin.impl.privacy.cmp.a) this.primary, (com.applovin.impl.privacy.cmp.a.a_2) this.secondary, (FormError) this.tertiary, formError);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        // The callback carries no arguments, so the activity and the state object it needs must
        // both have been captured at construction.
        com.applovin.impl.privacy.cmp.a.z2Z5z((com.applovin.impl.privacy.cmp.a) this.primary, (Activity) this.secondary, (com.applovin.impl.privacy.cmp.a.a_2) this.tertiary);
    }

    @Override // j.drama.play.jowosdk.sdk.Callback
    public final void result(j.drama.play.jowosdk.sdk.Result result) {
        String str = ErrorUtils.TAG;
        PageCacheStore store = (PageCacheStore) this.secondary;
        String noMessage = null;
        String id = (String) this.primary;
        DramaSummary summary = (DramaSummary) this.tertiary;
        // Success needs a non-null result whose code is 0. Any other code, or a null result, takes
        // the error path below.
        if (result != null && result.getCode() == 0) {
            String fileId = ((DramaPlay) result.getData()).getFileId();
            String playerSign = ((DramaPlay) result.getData()).getPlayerSign();
            Logger2.INSTANCE.tag(str);
            byte[] empty = {};
            byte[] unusedKey = ByteKeys.key;
            byte[] key = ByteKeys.key;
            StringDecoder.xorDecode(empty, key);
            StringDecoder.xorDecode(new byte[]{}, key);
            int readIntConfig = SdkInitializer.readIntConfig();
            File externalFilesDir = AppContextProvider.getConfig().getApplicationContext().getExternalFilesDir(null);
            // The cache folder and size limit are set only when getExternalFilesDir returns a
            // directory. When it returns null the player keeps its existing cache settings, and
            // the preload still starts.
            if (externalFilesDir != null) {
                TXPlayerGlobalSetting.setCacheFolderPath(externalFilesDir.getPath() + StringDecoder.xorDecode(new byte[]{}, key));
                TXPlayerGlobalSetting.setMaxCacheSize(5000);
            }
            TXVodPreloadManager txVodPreloadManager = TXVodPreloadManager.getInstance(AppContextProvider.getConfig());
            // The play parameters combine the integer from readIntConfig with the file id and
            // signature taken from the response.
            TXPlayInfoParams tXPlayInfoParams = new TXPlayInfoParams(readIntConfig, fileId, playerSign);
            kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = (kotlinx.coroutines.scheduling.DefaultScheduler) Dispatchers.getDefault();
            DefaultIoScheduler dispatcher = DefaultIoScheduler.INSTANCE;
            PreloadStarter starter = new PreloadStarter(txVodPreloadManager, tXPlayInfoParams, id, fileId, store, summary, null);
            // The preload runs on the IO dispatcher inside the store's coroutine scope, so
            // cancelling that scope also cancels a preload that has not finished.
            BuildersKt.launch(store.scope, dispatcher, CoroutineStart.DEFAULT, starter);
            return;
        }
        Logger2.INSTANCE.tag(str);
        byte[] empty = {};
        byte[] unusedKey = ByteKeys.key;
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(empty, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        if (result != null) {
            result.getCode();
        }
        StringDecoder.xorDecode(new byte[]{}, key);
        if (result != null) {
            result.getMessage();
        }
        // The exception message is the prefix from xorDecode followed by the SDK message. For a
        // null result the appended value is a null String, which StringBuilder writes as the text
        // "null".
        PageCacheStore.notifyError(store, id, summary,
                new Exception(new StringBuilder()
                .append(StringDecoder.xorDecode(new byte[]{}, key))
                .append(result != null ? result.getMessage() : noMessage).toString()));
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The first outcome to reach the TaskCompletionSource wins, because trySetResult and
        // trySetException leave an already completed source unchanged. A task that ends with
        // neither success nor an exception was cancelled. If the shared flag starts false, the
        // first cancelled task only flips it to true, and a second cancelled task sees true and
        // cancels the token.
        if (task.isSuccessful()) {
            ((TaskCompletionSource) this.primary).trySetResult(task.getResult());
        } else if (task.getException() != null) {
            ((TaskCompletionSource) this.primary).trySetException(task.getException());
        } else if (((AtomicBoolean) this.secondary).getAndSet(true)) {
            ((CancellationTokenSource) this.tertiary).cancel();
        }
        // Returns an already completed task, so any continuation chained after this one proceeds
        // at once.
        return Tasks.forResult(null);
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
        // position indexes both the adapter and the captured list, so the list must hold at least
        // position + 1 resolutions in the adapter's order. Selecting row 2 reports list element 2.
        selectionBottomSheet.getListener().onResolutionChanged((Resolution2) ((List) this.tertiary).get(position));
        // The listener is notified before the sheet is dismissed.
        selectionBottomSheet.dismiss();
    }

    @Override // java.lang.Runnable
    public void run() {
        ComponentActivity activity = (ComponentActivity) this.primary;
        // When the activity is unavailable the method returns without invoking the delegate, so
        // the caller receives no answer at all.
        if (PermissionHelper.isActivityUnavailable(activity)) {
            return;
        }
        ExecutionContext executionContext = (ExecutionContext) this.tertiary;
        // The delegate gets TRUE when hasPermissions accepts the captured permission list, and
        // FALSE otherwise, so each run that gets past the check answers exactly once.
        if (PermissionChecker.hasPermissions(activity, (ArrayList) this.secondary)) {
            ((Function1) executionContext.delegate).invoke(Boolean.TRUE);
            return;
        }
        ((Function1) executionContext.delegate).invoke(Boolean.FALSE);
    }

    /**
     * Hands the JSON response to t72.a together with the captured latch and list.
     */
    public void zZ5Z5(JSONObject jSONObject) {
        t72.a((t72) this.primary, (CountDownLatch) this.secondary, (ArrayList) this.tertiary, jSONObject);
    }
}
