/*
 * Lets one object serve as many different listeners and factories by forwarding each interface
 * method to a single wrapped object held in value. Each method casts value to the type that
 * interface needs. Where one interface has several callers (execute, onResult, then, onItemClick),
 * the type code picks the target. An instance must be built with a value whose type matches the
 * interface and type code it will be called through, or the cast throws ClassCastException. The
 * only state is the two final fields set by the constructor.
 */
package com.zaldavik.drama;

import android.animation.AnimatorSet;
import android.text.StaticLayout;
import android.view.Surface;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.ts.SeiReader;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.strategy.StrategyManager1;
import com.ss.ttvideoengine.strategy.preload.PreloadListener;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Shared callback; {@code type} selects which wrapped object a multi-purpose callback works on. */
public final class CallbackAdapter implements DivPagerView.OnItemsUpdatedCallback, ProgressiveMediaExtractor.Factory, OnItemClickListener, Deferred.DeferredHandler, AnimatableView.Listener, Continuation, ListenerSet.IterationFinishedEvent, ClickInterceptor, ActivityResultCallback, PreloadListener, Consumer, VideoSurface.OnSetSurfaceListener, ConsentInformation.OnConsentInfoUpdateFailureListener, SynchronizationGuard.CriticalSection, EventListenerFactory, EventListener.Factory {
    /**
     * Type code; only execute, onResult, then and onItemClick branch on it, and every other method
     * ignores it.
     */
    public final int type;
    /**
     * The wrapped target, cast differently by each interface method, so an instance works only
     * through the interface that matches what it was built with.
     */
    public final Object value;

    @Override
    public final EventListener create(Call call) {
        // Builds a per-call okhttp EventListener by passing the stored listener and the call to
        // Util.z2zz.
        return Util.z2zz((EventListener) this.value, call);
    }

    @Override
    public final CallEventListener create(Call3 input) {
        // Returns the same stored listener for every call and ignores the input, so all calls
        // share one listener instance.
        return (CallEventListener) this.value;
    }

    /**
     * The arguments come in (value, type) order, the reverse of the field declarations.
     */
    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    /**
     * Each cue is appended to the ImmutableList.Builder held in value; the builder only
     * accumulates, and building the list is left to its owner.
     */
    @Override
    public final void accept(Object obj) {
        ((ImmutableList.Builder) this.value).add((CuesWithTiming) obj);
    }

    /**
     * Each call wraps the same stored ExtractorsFactory in a new BundledExtractorsAdapter;
     * playerId is ignored.
     */
    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter((ExtractorsFactory) this.value);
    }

    /**
     * Runs inside the synchronization guard: type 24 loads client health metrics, and any other
     * type runs EventStore.cleanUp, so every non-24 instance must wrap an EventStore.
     */
    @Override
    public final Object execute() {
        Object clientMetrics;
        switch (this.type) {
            case 24:
                clientMetrics = ((ClientHealthMetricsStore) this.value).loadClientMetrics();
                return clientMetrics;
            default:
                clientMetrics = ((EventStore) this.value).cleanUp();
                return clientMetrics;
        }
    }

    /**
     * Runs once the Remote Config provider is available; it registers the stored Crashlytics
     * listener as the rollouts subscriber under "firebase" and then logs the registration.
     */
    @Override
    public final void handle(Provider provider) {
        ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", (CrashlyticsRemoteConfigListener) this.value);
        Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber");
    }

    /**
     * For each listener in the set, the flag set is wrapped as Player.Events and passed along with
     * the stored SimpleBasePlayer as the player argument of onEvents.
     */
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        Object obj2 = this.value;
        ((Player.Listener) obj).onEvents((SimpleBasePlayer) obj2, new Player.Events(flagSet));
    }

    /**
     * Starting the stored AnimatorSet when this animation ends chains the two animations one after
     * the other.
     */
    @Override
    public final void onAnimationEnd() {
        ((AnimatorSet) this.value).start();
    }

    /**
     * On a consent-info failure, a third-party-sharing record with three granular options is sent
     * to Adjust, and consent is then requested with the stored Function0.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Object outcome;
        // Any Throwable from building or sending the Adjust record is caught into a failure
        // Result, so the consent request below is still reached.
        try {
            Result.Companion companion = Result.Companion;
            AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
            adjustThirdPartySharing.addGranularOption(StringDecoder.decode(new byte[0], ConstantKeys.c3Partner), StringDecoder.decode(new byte[0], ConstantKeys.c3Partner), StringDecoder.decode(new byte[0], ConstantKeys.c3Partner));
            adjustThirdPartySharing.addGranularOption(StringDecoder.decode(new byte[0], ConstantKeys.c3Partner), StringDecoder.decode(new byte[0], ConstantKeys.c3Partner), StringDecoder.decode(new byte[0], ConstantKeys.c3Partner));
            adjustThirdPartySharing.addGranularOption(StringDecoder.decode(new byte[0], ConstantKeys.c3Partner), StringDecoder.decode(new byte[0], ConstantKeys.c3Partner), StringDecoder.decode(new byte[0], ConstantKeys.c3Partner));
            Adjust.trackThirdPartySharing(adjustThirdPartySharing);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            outcome = ResultKt.createFailure(th);
        }
        // Runs whether the Adjust step finished or threw.
        ConsentManager.requestConsent((kotlin.jvm.functions.Function0) this.value);
    }

    /**
     * The click is always reported as intercepted; the fragment's callback gets its index only
     * when a callback is set.
     */
    @Override
    public final boolean onInterceptClick() {
        ShortPlayDetailFragment2 activityFragment = (ShortPlayDetailFragment2) this.value;
        Function1 function1 = activityFragment.getCallback();
        if (function1 == null) {
            return true;
        }
        function1.invoke(activityFragment.getIndex());
        return true;
    }

    /**
     * Type 17 routes the preload result to StrategyManager1, and every other type routes it to
     * StrategyPreload.
     */
    @Override
    public final void onResult(int i, String str) {
        switch (this.type) {
            case 17:
                StrategyManager1.z2zz((StrategyManager1) this.value, i, str);
                return;
            default:
                StrategyPreload.z2zz((StrategyPreload) this.value, i, str);
                return;
        }
    }

    /**
     * Hands surface changes to the wrapped engine's static helper and returns that helper's int
     * result unchanged.
     */
    @Override
    public final int onSetSurface(VideoSurface videoSurface, Surface surface) {
        return TTVideoEngineImpl.z2Zz5((TTVideoEngineImpl) this.value, videoSurface, surface);
    }

    /**
     * Only type 11 produces a value, a Boolean saying whether the Crashlytics report was enqueued;
     * every other type returns null.
     */
    @Override
    public final Object then(Task task) {
        Object obj = this.value;
        switch (this.type) {
            case 11: {
                boolean enqueued;
                // The report file is deleted only after the report is enqueued; on failure the
                // file stays on disk and false is returned.
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File reportFile = report.getReportFile();
                    // A failed delete is only logged as a warning, and the result is still true
                    // because enqueueing succeeded.
                    if (reportFile.delete()) {
                        Logger.getLogger().d("Deleted report file: " + reportFile.getPath());
                    } else {
                        Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.getPath());
                    }
                    enqueued = true;
                } else {
                    Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
        }
        // The other kind (a latch's countdown) reads Crashlytics Utils' private executor: it stays in CallbackAdapterUnreached.
        return null;
    }

    /**
     * The result is cast to Boolean and unboxed, so a null result throws NullPointerException; the
     * flag is passed on as the permission outcome.
     */
    @Override
    public final void onActivityResult(Object obj) {
        StringDecoder.decode(new byte[0], ByteKeys.key);
        ((BaseViewBindingFragment) this.value).onPermissionResult(((Boolean) obj).booleanValue());
    }

    /**
     * Type 6 targets GridListFragment and type 14 targets LinearListFragment, each passing -1; any
     * other type targets ListScreenFragment and passes 4.
     */
    @Override
    public final void onItemClick(BaseListAdapter2 baseEmptyAdapter, View view, int i) {
        switch (this.type) {
            case 6:
                StringDecoder.decode(new byte[0], ByteKeys.key);
                StringDecoder.decode(new byte[0], ByteKeys.key);
                // The item at the clicked position is cast to DramaSummary, and any other item
                // type throws ClassCastException.
                Object item = baseEmptyAdapter.getItem(i);
                StringDecoder.decode(new byte[0], ByteKeys.key);
                ((GridListFragment) this.value).openDetailScreen((DramaSummary) item, -1);
                return;
            case 14:
                StringDecoder.decode(new byte[0], ByteKeys.key);
                StringDecoder.decode(new byte[0], ByteKeys.key);
                Object item2 = baseEmptyAdapter.getItem(i);
                StringDecoder.decode(new byte[0], ByteKeys.key);
                ((LinearListFragment) this.value).openDetailScreen((DramaSummary) item2, -1);
                return;
            default:
                StringDecoder.decode(new byte[]{14}, ByteKeys.key);
                StringDecoder.decode(new byte[0], ByteKeys.key);
                StringDecoder.decode(new byte[0], ByteKeys.key);
                StringDecoder.decode(new byte[0], ByteKeys.key);
                Object item3 = baseEmptyAdapter.getItem(i);
                StringDecoder.decode(new byte[0], ByteKeys.key);
                ((ListScreenFragment) this.value).openDetailScreen((DramaSummary) item3, 4);
                return;
        }
    }

    /**
     * When the pager's items change, the stored indicator view is handed to PagerIndicatorView's
     * static helper.
     */
    @Override
    public final void onItemsUpdated() {
        PagerIndicatorView.z2zz((PagerIndicatorView) this.value);
    }
}
