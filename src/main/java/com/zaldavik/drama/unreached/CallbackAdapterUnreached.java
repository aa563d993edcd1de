package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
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

/*
 * The roles of CallbackAdapter that nothing in the app builds, moved here unchanged and excluded from the build: the
 * app builds it with kinds 0 (permission result), 6 and 14 (row clicks), 15 (the premium page's click interceptor),
 * 23 (consent failure) and 26 (datatransport clean-up). These roles copy libraries' internals: TextInputLayout's
 * layout configurer, ExoPlayer's random track selection, Media3's extractor factory (ExoPlayer's is back in the class)
 * and download progress, the Crashlytics latch continuation (Utils' private executor; kind 11 is back in the class), Compose snapshot observers, the SEI reader, and the Uploader's private metrics
 * store (kind 25 of execute()).
 */
final class CallbackAdapter implements CacheWriter.ProgressListener, androidx.media3.datasource.cache.CacheWriter.ProgressListener, androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ReorderingBufferQueue.OutputConsumer, Continuation, ObserverHandle, StaticLayoutBuilderConfigurer {
    @Override
    public final void configure(StaticLayout.Builder builder) {
        builder.setBreakStrategy(((TextInputLayout) this.value).zz55z.getBreakStrategy());
    }
    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        RandomTrackSelection.Factory factory = (RandomTrackSelection.Factory) this.value;
        factory.getClass();
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, factory.z2zz);
    }
    @Override
    public final void onProgress(long first, long second, long third) {
        switch (this.type) {
            case 2:
                Downloader.ProgressListener listener = ((ProgressiveDownloader) this.value).z2Zz5;
                if (listener != null) {
                    float f = (first == -1 || first == 0) ? -1.0f : (second * 100.0f) / first;
                    listener.onProgress(first, second, f);
                    return;
                }
                return;
            default:
                androidx.media3.exoplayer.offline.ProgressiveDownloader progressiveDownloader = (androidx.media3.exoplayer.offline.ProgressiveDownloader) this.value;
                if (progressiveDownloader.zZ5Z5 != null) {
                    float percent = (first == -1 || first == 0) ? -1.0f : androidx.media3.common.util.Util.ZZz5Z(second, first);
                    ((androidx.media3.exoplayer.offline.Downloader.ProgressListener) Preconditions.checkNotNull(progressiveDownloader.zZ5Z5)).onProgress(first, second, percent);
                    return;
                }
                return;
        }
    }
    @Override
    public final Object then(Task task) {
        Object obj = this.value;
        switch (this.type) {
            default: {
                ExecutorService executor = Utils.z2zz;
                ((CountDownLatch) obj).countDown();
                return null;
            }
        }
    }
    @Override
    public final void dispose() {
        Function2 function2 = (Function2) this.value;
        synchronized (SnapshotKt.z2z5Z) {
            SnapshotKt.z2Zz2 = CollectionsKt.minus((Iterable) SnapshotKt.z2Zz2, function2);
            Unit unit = Unit.INSTANCE;
        }
    }
    @Override
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        CeaUtil.z2zz(j, parsableByteArray, ((SeiReader) this.value).z2Z5z);
    }

    public final Object execute() {
        switch (this.type) {
            case 25:
                ((Uploader) this.value).Z55Z5.resetClientMetrics();
                return null;
        }
    }
}
