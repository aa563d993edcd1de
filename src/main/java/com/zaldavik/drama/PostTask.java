/*
 * Packs one of many deferred actions into a Runnable: an int kind picks the action, and up to
 * three untyped arguments feed it, each cast in run() to the type that action expects. Most kinds
 * forward the arguments to a method of an ad, media or analytics library. Kind 8 runs a runnable
 * and settles a future, and kind 12 finishes a native ad load by matching it to pending load
 * parameters. Because the casts happen only in run(), arguments in the wrong slot for a kind fail
 * with ClassCastException when the task runs, not when it is built.
 */
package com.zaldavik.drama;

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

public final class PostTask implements Runnable {
    // Selects which action run() performs
    public final int kind;

    /**
     * Its meaning depends on kind: the same slot may hold a listener, a context, a future or a
     * key, cast in run() as the chosen case needs.
     */
    public final Object firstArg;
    public final Object secondArg;

    public final Object thirdArg;

    /**
     * Shortcut for kind 12: the loaded ad holder, the Embemica key the load was for, and the job
     * that produced it, all consumed by completeTask.
     */
    public PostTask(AdHolder adHolder, Embemica embemica, Job job) {
        this.kind = 12;
        AdConfig2 adConfig2 = AdConfig2.instance;
        this.firstArg = adHolder;
        this.secondArg = embemica;
        this.thirdArg = job;
    }

    public PostTask(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Same field layout as the four-object constructor, but with a String second argument and the
     * kind given before the third argument.
     */
    public PostTask(Object firstArg, String secondArg, int kind, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Takes the pending LoadParams for this Embemica out of AdConfig2.states. With no entry, the
     * ad is closed and the job removed. With an entry, a finishing or destroyed activity closes
     * the ad. A null ad hands the params and key to attachLifecycle. Otherwise the ad's source is
     * logged, the ad is bound into the native view, and, if a loader is set, the lifecycle
     * observer for the key is removed.
     */
    private final void completeTask() {
        AdConfig2 adConfig2 = AdConfig2.instance;
        AdHolder adHolder = (AdHolder) firstArg;
        Embemica embemica = (Embemica) secondArg;
        Job job = (Job) thirdArg;
        WeakHashMap map = AdConfig2.states;
        LoadParams loadParams;
        // The remove runs under the states lock, so of two tasks for the same key only one
        // receives the params; a WeakHashMap is not thread-safe by itself.
        synchronized (AdConfig2.states) {
            loadParams = (LoadParams) map.remove(embemica);
        }
        if (loadParams == null) {
            NativeLayoutBinder.closeSilently(adHolder);
            NativeLayoutBinder.removeJob(embemica, job);
        } else {
            try {
                // No binding into an activity that is going away; the ad is closed instead.
                if (loadParams.activity.isFinishing() || loadParams.activity.isDestroyed()) {
                    NativeLayoutBinder.closeSilently(adHolder);
                    return;
                }
                if (adHolder == null) {
                    NativeLayoutBinder.attachLifecycle(loadParams, embemica);
                    return;
                } else {
                    // Logs the ad's source type name against the config and placement before the
                    // view is bound.
                    EventLogUtil.logError(loadParams.config, loadParams.placement, adHolder.getSourceType().name());
                    NativeLayoutBinder.bindNativeView(adConfig2, loadParams.owner, loadParams.activity, loadParams.config, embemica, adHolder);
                    LifecycleAdLoader lifecycleAdLoader = loadParams.loader;
                    // Observer removal happens only when a loader was attached to these params.
                    if (lifecycleAdLoader != null) {
                        ReflectionUtils.removeLifecycleObserver(adConfig2, embemica);
                    }
                    return;
                }
            } finally {
                LifecycleAdLoader loader = loadParams.loader;
                if (loader != null) {
                    synchronized (loader) {
                        loader.loading = false;
                        Unit unit = Unit.INSTANCE;
                    }
                }
                NativeLayoutBinder.removeJob(embemica, job);

            }
        }
    }

    @Override
    public final void run() {
        // A kind with no case below, such as 3, 9, 10, 11 or 29, falls through to default.
        switch (this.kind) {
            case 0:
                MaxFullscreenAdImpl.b.z2Z5z((MaxFullscreenAdImpl.b) this.firstArg, (String) this.secondArg, (MaxError) this.thirdArg);
                return;
            case 1:
                ((MediaSourceEventListener) this.secondArg).onDownstreamFormatChanged(((MediaSourceEventListener.EventDispatcher) this.firstArg).windowIndex, ((MediaSourceEventListener.EventDispatcher) this.firstArg).mediaPeriodId, (MediaLoadData) this.thirdArg);
                return;
            case 2:
                OperaAds.a((Context) this.firstArg, (SdkInitConfig) this.secondArg, (OnSdkInitCompleteListener) this.thirdArg);
                return;
            case 4:
                // thirdArg, the error, is passed before secondArg, the message.
                SdkProperties.z2zz((IUnityAdsInitializationListener) this.firstArg, (UnityAds.UnityAdsInitializationError) this.thirdArg, (String) this.secondArg);
                return;
            case 5:
                com.inmobi.media.Tk.b((InMobiUnifiedIdInterface) this.firstArg, (JSONObject) this.secondArg, (Error) this.thirdArg);
                return;
            case 6:
                UnityAds.z2zz((IUnityAdsShowListener) this.firstArg, (String) this.secondArg, (Throwable) this.thirdArg);
                return;
            case 7:
                UnityAds.z2z5Z((IUnityAdsLoadListener) this.firstArg, (String) this.secondArg, (Throwable) this.thirdArg);
                return;
            case 8:
                // Runs the runnable and then completes the future with thirdArg as its value,
                // unless the future was already cancelled, in which case neither happens. A
                // Throwable from the runnable or from set fails the future with that exception
                // instead.
                SettableFuture settableFuture = (SettableFuture) this.firstArg;
                Runnable runnable = (Runnable) this.secondArg;
                Object obj = this.thirdArg;
                int sdkInt = Util.SDK_INT;
                try {
                    if (!settableFuture.isCancelled()) {
                        runnable.run();
                        settableFuture.set(obj);
                    }
                } catch (Throwable e) {
                    settableFuture.setException(e);
                }
                return;
            case 12:
                // Finishes a native ad load; see completeTask.
                completeTask();
                return;
            case 13:
                WebView.z2Z5z((WebView) this.firstArg, (String) this.secondArg, (ValueCallback) this.thirdArg);
                return;
            case 14:
                // thirdArg, the Context, is passed before secondArg.
                com.mbridge.msdk.config.manager.a.z2zz((com.mbridge.msdk.config.manager.a) this.firstArg, (Context) this.thirdArg, (String) this.secondArg);
                return;
            case 15:
                com.opera.ads.c.a.a((com.opera.ads.c.a) this.firstArg, (String) this.secondArg, (com.opera.ads.o.g) this.thirdArg);
                return;
            case 16:
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.z2Z5z((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) this.firstArg, (String) this.secondArg, this.thirdArg);
                return;
            case 17:
                com.applovin.impl.adview.a.Z522Z((com.applovin.impl.adview.a) this.firstArg, (String) this.secondArg, (String) this.thirdArg);
                return;
            case 18:
                com.applovin.impl.a1.z2zz((com.applovin.impl.a1) this.firstArg, (com.applovin.impl.w0) this.secondArg, (Activity) this.thirdArg);
                return;
            case 19:
                com.applovin.impl.sdk.network.b.z2Z5z((com.applovin.impl.sdk.network.b) this.firstArg, (com.applovin.impl.sdk.network.d) this.secondArg, (AppLovinPostbackListener) this.thirdArg);
                return;
            case 20:
                ((com.smartdigimkt.e4.b) this.firstArg).a((SharedPreferences.OnSharedPreferenceChangeListener) this.thirdArg, (String) this.secondArg);
                return;
            case 21:
                io.appmetrica.analytics.impl.b0.a((io.appmetrica.analytics.impl.b0) this.firstArg, (Context) this.secondArg, (AppMetricaLibraryAdapterConfig) this.thirdArg);
                return;
            case 22:
                ((bl1) this.firstArg).a((g31) this.secondArg, (gl1) this.thirdArg);
                return;
            case 23:
                com.applovin.impl.sdk.d.z2zz((com.applovin.impl.sdk.d) this.firstArg, (com.applovin.impl.sdk.ad.b) this.secondArg, (com.applovin.impl.sdk.d.b) this.thirdArg);
                return;
            case 24:
                com.applovin.impl.g1.z2Z5z((com.applovin.impl.g1) this.firstArg, (com.applovin.impl.h1) this.secondArg, (CustomTabsSession) this.thirdArg);
                return;
            case 25:
                com.applovin.impl.g1.z2zz((com.applovin.impl.g1) this.firstArg, (List) this.secondArg, (CustomTabsSession) this.thirdArg);
                return;
            case 26:
                com.applovin.impl.g2.z2Z5z((com.applovin.impl.g2) this.firstArg, (com.applovin.impl.f2) this.secondArg, (List) this.thirdArg);
                return;
            case 27:
                com.vungle.ads.internal.downloader.h.a((com.vungle.ads.internal.downloader.k) this.firstArg, (com.vungle.ads.internal.downloader.h) this.secondArg, (com.vungle.ads.internal.load.c) this.thirdArg);
                return;
            case 28:
                com.applovin.impl.mediation.h.Z25((com.applovin.impl.mediation.h) this.firstArg, (String) this.secondArg, (Runnable) this.thirdArg);
                return;
            default:
                // Reached by every kind without its own case, so any such task must hold these
                // three argument types or it fails at run time.
                com.applovin.impl.mediation.h.Z22((com.applovin.impl.mediation.h) this.firstArg, (com.applovin.impl.a3) this.secondArg, (Runnable) this.thirdArg);
                return;
        }
    }
}
