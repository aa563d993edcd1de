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
public final class DramaPreloadHandler implements Callback {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DramaPreloadHandler(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override // j.drama.play.jowosdk.sdk.Callback
    public final void result(j.drama.play.jowosdk.sdk.Result result) {
        String str = ErrorUtils.TAG;
        PageCacheStore store = (PageCacheStore) this.secondary;
        String noMessage = null;
        String id = (String) this.primary;
        DramaSummary summary = (DramaSummary) this.tertiary;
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
            if (externalFilesDir != null) {
                TXPlayerGlobalSetting.setCacheFolderPath(externalFilesDir.getPath() + StringDecoder.xorDecode(new byte[]{}, key));
                TXPlayerGlobalSetting.setMaxCacheSize(5000);
            }
            TXVodPreloadManager txVodPreloadManager = TXVodPreloadManager.getInstance(AppContextProvider.getConfig());
            TXPlayInfoParams tXPlayInfoParams = new TXPlayInfoParams(readIntConfig, fileId, playerSign);
            kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = (kotlinx.coroutines.scheduling.DefaultScheduler) Dispatchers.getDefault();
            DefaultIoScheduler dispatcher = DefaultIoScheduler.INSTANCE;
            PreloadStarter starter = new PreloadStarter(txVodPreloadManager, tXPlayInfoParams, id, fileId, store, summary, null);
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
        PageCacheStore.notifyError(store, id, summary,
                new Exception(new StringBuilder()
                .append(StringDecoder.xorDecode(new byte[]{}, key))
                .append(result != null ? result.getMessage() : noMessage).toString()));
    }

}
