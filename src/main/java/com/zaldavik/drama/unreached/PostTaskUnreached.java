package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.ValueCallback;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.session.SessionResult;
import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.opera.ads.OperaAds;
import com.opera.ads.initialization.OnSdkInitCompleteListener;
import com.opera.ads.initialization.SdkInitConfig;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import org.json.JSONObject;
import zalrono.absuespoi.restescu.populipa.Embemica;
import yads.bl1;
import yads.g31;
import yads.gl1;

/*
 * Kinds of PostTask that nothing in the app builds (built: 12, DelayedPostLambda), moved here unchanged and excluded
 * from the build: they reach libraries' private code (WorkManager Processor internals, the renamed media3-session
 * class Z2Z and Util.z2zz, Media3/ExoPlayer event dispatchers' private listeners). Kind 0 (AppLovin stand-in) went back.
 */
final class PostTask {
    public final void run() {
        switch (this.kind) {
            case 3:
                Processor processor = (Processor) this.firstArg;
                ListenableFuture listenableFuture = (ListenableFuture) this.secondArg;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.thirdArg;
                int processorTag = Processor.Z2Z5;
                processor.getClass();
                boolean needsReschedule;
                try {
                    needsReschedule = ((Boolean) listenableFuture.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                    needsReschedule = true;
                }
                synchronized (processor.mLock) {
                    WorkGenerationalId workGenerationalId = new WorkGenerationalId(workerWrapper.mWorkSpec.id, workerWrapper.mWorkSpec.generation);
                    WorkerWrapper current = processor.getWorkerWrapperUnsafe(workGenerationalId.getWorkSpecId());
                    if (current == workerWrapper) {
                        processor.cleanUpWorkerUnsafe(workGenerationalId.getWorkSpecId());
                    }
                    Logger.get().getClass();
                    ArrayList arrayList = processor.mOuterListeners;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((ExecutionListener) arrayList.get(i)).onExecuted(workGenerationalId, needsReschedule);
                    }
                }
                return;
            case 9:
                SettableFuture settableFuture2 = (SettableFuture) this.firstArg;
                androidx.media3.session.Z2Z sessionRunnable = (androidx.media3.session.Z2Z) this.secondArg;
                SessionResult sessionResult = (SessionResult) this.thirdArg;
                String sessionUtilString = androidx.media3.common.util.Util.z2zz;
                try {
                    if (!settableFuture2.isCancelled()) {
                        sessionRunnable.run();
                        settableFuture2.set(sessionResult);
                    }
                } catch (Throwable e) {
                    settableFuture2.setException(e);
                }
                return;
            case 10:
                ((VideoRendererEventListener.EventDispatcher) this.firstArg).getClass();
                String rendererUtilString = androidx.media3.common.util.Util.z2zz;
                ((VideoRendererEventListener.EventDispatcher) this.firstArg).listener.onVideoInputFormatChanged((Format) this.secondArg, (DecoderReuseEvaluation) this.thirdArg);
                return;
            case 11:
                Util.castNonNull(((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.firstArg).listener).onVideoInputFormatChanged((com.google.android.exoplayer2.Format) this.secondArg);
                Util.castNonNull(((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.firstArg).listener).onVideoInputFormatChanged((com.google.android.exoplayer2.Format) this.secondArg, (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) this.thirdArg);
                return;
        }
    }
}
