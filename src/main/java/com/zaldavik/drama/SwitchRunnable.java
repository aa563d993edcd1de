/*
 * Lets a single Runnable type carry many unrelated one-shot calls, such as ad SDK and player
 * callbacks, font and cache notifications, and install-referrer and advertising-ID lookups. The
 * caller supplies a kind plus two untyped objects in the order that kind's branch expects. When
 * run is called, the branch casts both objects and makes its call. Branches 12, 13 and 25 also
 * write shared static state in RequestScheduler and AppConfig2. Nothing checks types at
 * construction, so a mismatch shows up only as a ClassCastException inside run.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.media3.session.MediaBrowser;
import androidx.media3.ui.PlayerView;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import cc.admaster.android.remote.container.rewardvideo.RemoteRewardActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.haltcutiv.Mediover;

// Runs one of several deferred actions, chosen by kind, on the stored target and argument.
public final class SwitchRunnable implements Runnable {

    /**
     * Chooses the branch in run; kinds 2 to 7, 18, 21, anything above 28 and any negative value
     * all fall to the default branch.
     */
    public final int kind;
    /**
     * Receiver or first operand of the chosen call, cast in run to whatever type that branch
     * expects.
     */
    public final Object target;
    /**
     * Second operand, cast per branch as well, so a wrong type fails only when run executes.
     */
    public final Object argument;

    /**
     * Stores all three values without checks; because they are final, running the same instance
     * again repeats the same call.
     */
    public SwitchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MaxFullscreenAdImpl.b.z2zz((MaxFullscreenAdImpl.b) this.target,
                        (com.applovin.impl.e3) this.argument);
                break;
            }
            case 1: {
                Consumer consumer = (Consumer) this.target;
                // Cast to MediaBrowser.Listener before accept, so this kind rejects any other
                // argument type, unlike kind 8.
                MediaBrowser.Listener listener = (MediaBrowser.Listener) this.argument;
                consumer.accept(listener);
                break;
            }
            case 8: {
                Consumer consumer2 = (Consumer) this.target;
                // The argument is passed uncast, null included.
                consumer2.accept(this.argument);
                break;
            }
            case 9: {
                MediationServiceImpl.b.z2zz((MediationServiceImpl.b) this.target,
                        (MaxAd) this.argument);
                break;
            }
            case 10: {
                Mediover.showAnimated(
                        (Mediover) this.target,
                        (Function0) this.argument);
                break;
            }
            case 11: {
                View view = (View) this.target;
                FocusRequest request = (FocusRequest) this.argument;
                // Once FocusRequest appears in crashingClasses, this kind does nothing at all.
                if (!CrashReporter.crashingClasses.contains(FocusRequest.class)) {
                    try {
                        // Only EditText views get the request applied; any other view is skipped
                        // without a report.
                        if (view instanceof EditText) {
                            request.applyTo(view);
                        }
                    } catch (Throwable throwable) {
                        // Every Throwable, Errors included, goes to CrashReporter tagged with
                        // FocusRequest's class.
                        CrashReporter.handleThrowable(FocusRequest.class, throwable);
                    }
                }
                break;
            }
            case 12: {
                // Cleared before the outcome is inspected, so the flag is false even when the
                // branch then throws.
                RequestScheduler.isDraining = false;
                Outcome outcome = (Outcome) this.target;
                // A Detail stamps counter with the current epoch milliseconds; a Failure hands the
                // argument, which must be an ArrayList here, to dispatchBatch.
                if (outcome instanceof Outcome.Detail) {
                    Logger2 appLogger = Logger2.INSTANCE;
                    StringDecoder.xorDecode(new byte[]{},
                            ByteKeyHolderList.KEY);
                    appLogger.getClass();
                    RequestScheduler.counter.set(System.currentTimeMillis());
                } else if (outcome instanceof Outcome.Failure) {
                    Logger2 appLogger2 = Logger2.INSTANCE;
                    StringDecoder.xorDecode(new byte[]{},
                            ByteKeyHolderList.KEY);
                    String name = ((Outcome.Failure) outcome).getName();
                    appLogger2.getClass();
                    RequestScheduler.dispatchBatch((ArrayList) this.argument);
                } else {
                    // Any other Outcome subtype, or a null target, throws here, and ensureWorker
                    // is not reached.
                    throw new NoWhenBranchMatchedException();
                }
                Regex pattern = RequestScheduler.pattern;
                // Reached after either a Detail or a Failure.
                RequestScheduler.ensureWorker();
                break;
            }
            // Same shape as kind 12, but it clears isProcessing instead of isDraining and runs
            // processRetryQueue before ensureWorker.
            case 13: {
                RequestScheduler.isProcessing = false;
                Outcome baseOutcome = (Outcome) this.target;
                if (baseOutcome instanceof Outcome.Detail) {
                    Logger2 appLogger3 = Logger2.INSTANCE;
                    StringDecoder.xorDecode(new byte[]{},
                            ByteKeyHolderList.KEY);
                    appLogger3.getClass();
                    // Same timestamp update as kind 12.
                    RequestScheduler.counter.set(System.currentTimeMillis());
                } else if (baseOutcome instanceof Outcome.Failure) {
                    Logger2 appLogger4 = Logger2.INSTANCE;
                    StringDecoder.xorDecode(new byte[]{},
                            ByteKeyHolderList.KEY);
                    String name = ((Outcome.Failure) baseOutcome).getName();
                    appLogger4.getClass();
                    // Here any List is accepted, where kind 12 requires an ArrayList.
                    RequestScheduler.dispatchBatch((List) this.argument);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                Regex pattern = RequestScheduler.pattern;
                RequestScheduler.processRetryQueue();
                RequestScheduler.ensureWorker();
                break;
            }
            case 14: {
                InstallReferrerClient client = (InstallReferrerClient) this.target;
                MultiActionFunction2 callback = (MultiActionFunction2) this.argument;
                // Exceptions from handling the referrer are caught but Errors are not. The finally
                // block invokes callback in every case, even while an Error propagates.
                try {
                    Lazy lazyDelegate = InstallReferrerHandler.lazyDelegate;
                    InstallReferrerHandler.handleInstallReferrer(client);
                } catch (Exception e) {
                    ReferrerFailures tag5 = ReferrerFailures.INSTANCE;
                    StringDecoder.xorDecode(new byte[]{},
                            ByteConstantsF.KEY);
                    tag5.getClass();
                } finally {
                    callback.invoke();
                }
                break;
            }
            case 15: {
                NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                // The network type is read when run executes, not when the runnable was built, so
                // the listener gets the value current at that moment.
                int currentNetworkType = observer.getNetworkType();
                NetworkTypeObserver.Listener listener2 = (NetworkTypeObserver.Listener) this.argument;
                listener2.onNetworkTypeChanged(currentNetworkType);
                break;
            }
            case 16: {
                Intent intent = (Intent) this.target;
                Context context = (Context) argument;
                com.inmobi.media.Oj.a(intent, context);
                break;
            }
            case 17: {
                VideoSink.Listener listener3 = (VideoSink.Listener) this.target;
                // The VideoSize is delivered unchanged, a null argument included.
                listener3.onVideoSizeChanged((VideoSize) this.argument);
                break;
            }
            case 19: {
                PreRenderController renderController = (PreRenderController) this.target;
                TTVideoEngine videoEngine = (TTVideoEngine) this.argument;
                PreRenderController.z2z5Z(renderController, videoEngine);
                break;
            }
            case 20: {
                PremiumShortPlayDetailFragment detailFragment = (PremiumShortPlayDetailFragment) this.target;
                CachedVideoInfo cachedVideoInfo = (CachedVideoInfo) this.argument;
                // The fragment and the cached info go to the static dispatchUpdateTitle in that
                // order.
                PremiumShortPlayDetailFragment.dispatchUpdateTitle(detailFragment, cachedVideoInfo);
                break;
            }
            case 22: {
                RemoteRewardActivity activity = (RemoteRewardActivity) this.target;
                String rewardId = (String) this.argument;
                activity.a(rewardId);
                break;
            }
            case 23: {
                RemovalListener listener5 = (RemovalListener) this.target;
                RemovalNotification notification = (RemovalNotification) this.argument;
                listener5.onRemoval(notification);
                break;
            }
            case 24: {
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) this.target;
                Typeface typeface = (Typeface) this.argument;
                fontCallback.onFontRetrieved(typeface);
                break;
            }
            case 25: {
                DramaApplication application = (DramaApplication) this.target;
                SwitchFunction2 function2 = (SwitchFunction2) this.argument;
                try {
                    // getAdvertisingIdInfo blocks on Google Play services and throws
                    // IllegalStateException on the main thread, so this kind has to run off the
                    // main thread. That exception is not among the three caught below.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(application);
                    String id = info.getId();
                    // appToken is overwritten even with a null id, while the preference is written
                    // only when the id is non-null.
                    AppConfig2.appToken = id;
                    if (id != null) {
                        PrefsStore2 store = PrefsStore2.INSTANCE;
                        String key = StringDecoder.xorDecode(new byte[]{},
                                ByteConstantsG.KEY);
                        store.getClass();
                        PrefsStore2.saveString(key, id);
                    }
                    // A limited-tracking flag maps to 1 and an unlimited one to 0; e.g. limited
                    // tracking stores 1 in AppConfig2.retryCount and passes 1 to function2.
                    int enabled = info.isLimitAdTrackingEnabled() ? 1 : 0;
                    AppConfig2.retryCount = enabled;
                    // function2 gets the id just read, possibly null, and the 0 or 1 flag.
                    function2.invoke(AppConfig2.appToken, enabled);
                } catch (IOException e) {
                    // For any of the three caught failures the stack trace is printed, function2
                    // is not invoked and AppConfig2 keeps its earlier values.
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e2) {
                    e2.printStackTrace();
                } catch (GooglePlayServicesRepairableException e3) {
                    e3.printStackTrace();
                }
                break;
            }
            case 26: {
                // The listener and message go to SdkProperties in that order; kind 27 does the
                // same for an IUnityAdsInitializationListener through a different helper.
                InitializationListener initListener = (InitializationListener) this.target;
                String errorMsg = (String) this.argument;
                SdkProperties.z2z5Z(initListener, errorMsg);
                break;
            }
            case 27: {
                IUnityAdsInitializationListener listener6 = (IUnityAdsInitializationListener) this.target;
                String error = (String) this.argument;
                SdkProperties.z2Z5z(listener6, error);
                break;
            }
            case 28: {
                ShowOperationState operationState = (ShowOperationState) this.target;
                String messageStr = (String) this.argument;
                ShowOperationState.z2Z5z(operationState, messageStr);
                break;
            }
            default: {
                // Every unmatched kind lands here, so its target must be a ShowOperationState and
                // its argument a UnityAdsShowCompletionState, or the casts throw
                // ClassCastException.
                ShowOperationState operationState2 = (ShowOperationState) this.target;
                UnityAds.UnityAdsShowCompletionState completionState = (UnityAds.UnityAdsShowCompletionState) this.argument;
                ShowOperationState.zZ5Z2(operationState2, completionState);
                break;
            }
        }
    }
}
