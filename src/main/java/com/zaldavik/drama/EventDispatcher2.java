/*
 * Bundles many unrelated callback interfaces into one object whose behaviour is picked by kind and
 * whose single target is cast, per method, to the type that method needs. Drama-play results
 * arrive through result(), where kind 8 forwards to another callback, kind 10 starts a
 * TXVodPreloadManager preload coroutine for a fragment, and other kinds load a video into a weakly
 * held player fragment. Player listener events, DNS log text, FLAC time-to-sample conversion, tab
 * setup and list or banner clicks each rely on their own kind values or target types. A kind
 * paired with the wrong target fails with ClassCastException at the first cast.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.HTTPDNSHosts;
import com.ss.mediakit.net.LocalDNS;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.downloader.TXVodPreloadManager;
import com.zhpan.bannerview.BannerViewPager;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class EventDispatcher2 implements Callback, PSSDK.IClickInterceptor, ListenerSet.Event,
        androidx.media3.common.util.ListenerSet.Event, BooleanCallback, AVMDLLog.LogMessageSupplier, ActivityResultCallback,
        ActivationBarrierCallback, TabLayoutMediator.TabConfigurationStrategy, OnItemClickListener,
        BannerViewPager.OnPageClickListener, DataObserver {
    // Selects which of the callback behaviours below this instance performs.
    public final int kind;
    /**
     * Each method casts this to the type it expects, such as a PremiumPlayFragment, a Callback, a
     * DramaPlayerFragment, a WeakReference, a Glide instance, a player event payload or FLAC
     * metadata.
     */
    public final Object target;

    /**
     * General constructor; the caller must pair kind with a target of the type that the matching
     * method casts to.
     */
    public EventDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the weak-reference variant used by the default branch of result(); kind is fixed at
     * 13, and index, time and extra are not stored.
     */
    public EventDispatcher2(WeakReference reference, int index, long time, int extra) {
        this.kind = 13;
        this.target = reference;
    }

    /**
     * Returns true on both paths; when playerHolder is set, it is first invoked with the
     * fragment's pager, muted flag, mode and index.
     */
    @Override
    public boolean onInterceptClick() {
        PremiumPlayFragment fragment = (PremiumPlayFragment) target;
        DialogResultFunction onTDotFlow = fragment.playerHolder;
        if (onTDotFlow == null) {
            return true;
        }
        onTDotFlow.invoke(fragment.pager, fragment.muted, fragment.mode, fragment.index);
        return true;
    }

    /**
     * Handles a drama-play lookup result according to kind; in kind 10 and in the default branch,
     * a null result or a non-zero code counts as failure.
     */
    @Override
    public void result(Result result) {
        switch (kind) {
            case 8:
                // The wrapped callback receives the result before DramaShareAdCallbacks schedules
                // its background work.
                ContextHolder2.deliverResult((Callback) target, result);
                System.currentTimeMillis();
                DramaShareAdCallbacks.getInstance().getClass();
                DramaShareAdCallbacks.runOnBackgroundThread();
                return;
            case 10:
                if (result != null && result.getCode() == 0) {
                    DramaPlay it = (DramaPlay) result.getData();
                    if (it != null) {
                        DramaPlayerFragment fragment = (DramaPlayerFragment) target;
                        // The episode is read here on the calling thread and handed to the
                        // coroutine as a plain int.
                        int episode = ((Number) fragment.lazyDefault.getValue()).intValue();
                        String fileId = it.getFileId();
                        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                        String playerSign = it.getPlayerSign();
                        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                        // The cache folder is set only when getExternalFilesDir(null) returns a
                        // directory; when it returns null, the preload runs with whatever cache
                        // settings were already in place.
                        File externalFilesDir = AppContextProvider.getConfig().getApplicationContext().getExternalFilesDir(null);
                        if (externalFilesDir != null) {
                            TXPlayerGlobalSetting.setCacheFolderPath(externalFilesDir.getPath()
                                    + StringDecoder.xorDecode(new byte[]{}, KeyArrays.key));
                            TXPlayerGlobalSetting.setMaxCacheSize(5000);
                        }
                        TXVodPreloadManager preloadManager = TXVodPreloadManager.getInstance(AppContextProvider.getConfig());
                        CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
                        LoggingExceptionHandler2 exceptionHandler = new LoggingExceptionHandler2(handlerKey);
                        // Cancelling the previous loadJob before storing the new one keeps at most
                        // one preload per fragment running from this path.
                        Job job = fragment.loadJob;
                        if (job != null) {
                            ((JobSupport) job).cancel((java.util.concurrent.CancellationException) null);
                        }
                        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
                        // Runs on the IO scheduler with LoggingExceptionHandler2 in the context,
                        // so an exception thrown inside VodPreloadCoroutine is passed to that
                        // handler.
                        fragment.loadJob = BuildersKt.launch(
                                CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE.plus(exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VodPreloadCoroutine(episode, fileId, playerSign, preloadManager, fragment, null));
                    }
                }
                return;
            default:
                {
                    // The fragment is held weakly; if the reference has been cleared or
                    // LifecycleUtils reports the fragment as unavailable, the whole callback does
                    // nothing.
                    DramaPlayerFragment2 videoView = (DramaPlayerFragment2) ((WeakReference) target).get();
                    if (videoView != null && !LifecycleUtils.isUnavailable(videoView)) {
                        if (result != null && result.getCode() == 0) {
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            System.currentTimeMillis();
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            ((DramaPlay) result.getData()).getDramaNum();
                            String fileId = ((DramaPlay) result.getData()).getFileId();
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            // fileId, playerSign and cover are copied onto videoUrl, videoName and
                            // videoDescription before playback starts.
                            videoView.videoUrl = fileId;
                            String playerSign = ((DramaPlay) result.getData()).getPlayerSign();
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            videoView.videoName = playerSign;
                            String cover = ((DramaPlay) result.getData()).getCover();
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            videoView.videoDescription = cover;
                            DramaPlay data = (DramaPlay) result.getData();
                            String sign = "";
                            String url;
                            // url and sign fall back to an empty string when the data or the field
                            // is null, so playVideo never receives null for them; coverUrl has no
                            // such fallback.
                            if (data == null || (url = data.getFileId()) == null) {
                                url = "";
                            }
                            DramaPlay data1 = (DramaPlay) result.getData();
                            if (data1 != null) {
                                String signValue = data1.getPlayerSign();
                                if (signValue != null) {
                                    sign = signValue;
                                }
                            }
                            String coverUrl = ((DramaPlay) result.getData()).getCover();
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            videoView.playVideo(url, sign, coverUrl);
                            // On success the control view is hidden; the failure branch below
                            // shows it.
                            View controlView = videoView.controlView;
                            if (controlView != null) {
                                ViewUtils3.makeGone(controlView);
                            }
                        } else {
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
                            if (result != null) {
                                result.getMessage();
                            }
                            View controlView = videoView.controlView;
                            if (controlView != null) {
                                ViewUtils3.makeVisible(controlView);
                            }
                        }
                    }
                    return;
                }
        }
    }


    /**
     * Wraps another Callback with kind 8 so that result() forwards to it; time is not stored.
     */
    public EventDispatcher2(Callback callback, long time) {
        this.kind = 8;
        this.target = callback;
    }

    /**
     * Supplies a log message through a static helper chosen by kind: 11 for an HTTPDNSHosts
     * target, 12 for a media-kit Error, and any other kind for a LocalDNS.
     */
    @Override
    public String get() {
        switch (kind) {
            case 11:
                return HTTPDNSHosts.z2Z5z((HTTPDNSHosts) target);
            case 12:
                return HTTPDNSHosts.z2zz((com.ss.mediakit.net.Error) target);
            default:
                return LocalDNS.z2Z5z((LocalDNS) target);
        }
    }

    /**
     * Creates a new ActivityLifecycleTracker for the Glide target on every call, passing 0 as its
     * second argument.
     */
    @Override
    public Object provide() {
        com.bumptech.glide.Glide glide = (com.bumptech.glide.Glide) target;
        glide.getClass();
        return new ActivityLifecycleTracker(glide, 0);
    }

    /**
     * Delivers one player event to a listener. Kinds 0, 2 and 3 target ExoPlayer 2 listeners,
     * kinds 1, 24 and 25 target media3 listeners, and any other kind is treated as a media3
     * audio-attributes change. The listener and target types must match the kind, or the casts
     * fail.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) listener).onMetadata((Metadata) this.target);
                return;
            case 1:
                ((androidx.media3.common.Player.Listener) listener).onVideoSizeChanged((VideoSize) this.target);
                return;
            case 2:
                ((Player.Listener) listener).onDeviceInfoChanged((DeviceInfo) target);
                return;
            case 3:
                ((Player.Listener) listener).onVideoSizeChanged((com.google.android.exoplayer2.video.VideoSize) target);
                return;
            case 24:
                ((androidx.media3.common.Player.Listener) listener).onPlaylistMetadataChanged((MediaMetadata) target);
                return;
            case 25:
                ((androidx.media3.common.Player.Listener) listener)
                        .onTrackSelectionParametersChanged((TrackSelectionParameters) target);
                return;
            default:
                ((androidx.media3.common.Player.Listener) listener).onAudioAttributesChanged((AudioAttributes) target);
                return;
        }
    }

    /**
     * Labels the tab from the tabs entry at the same position: the pair's first value is an int
     * passed to AppContextProvider.getFormattedString. The tab view's minimum height is reset to
     * 0.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        TabbedPlayFragment.Companion companion = TabbedPlayFragment.Companion;
        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
        TabLayout.TabView tabView = tab.view;
        tabView.setMinimumHeight(0);
        Pair pair = (Pair) ((TabbedPlayFragment) target).tabs.get(i);
        tab.setText(AppContextProvider.getFormattedString(((Number) pair.getFirst()).intValue()));
    }

    /**
     * Forwards the barrier-finished signal to I5.a with the I5 target.
     */
    @Override
    public void onWaitFinished() {
        io.appmetrica.analytics.impl.I5.a(((io.appmetrica.analytics.impl.I5) target));
    }

    /**
     * Converts a time in microseconds to a FLAC sample number. In the media3 branch, 2,500,000 µs
     * at 44,100 Hz gives 2,500,000 × 44,100 / 1,000,000 = 110,250. With totalSamples of 100,000
     * this is clamped to 99,999, and a negative time clamps to 0.
     */
    public long timeUsToTargetTime(long durationUs) {
        switch (this.kind) {
            case 5:
                // Kind 5 uses ExoPlayer 2 metadata and leaves the computation to getSampleNumber.
                return ((FlacStreamMetadata) this.target).getSampleNumber(durationUs);
            default:
                {
                    androidx.media3.extractor.FlacStreamMetadata metadata =
                            (androidx.media3.extractor.FlacStreamMetadata) this.target;
                    return Util.constrainValue(
                            durationUs * metadata.sampleRate / 1000000L,
                            0L, metadata.totalSamples - 1L);
                }
        }
    }

    /**
     * Routes the boolean through onActivityResult, which receives it autoboxed, so both entry
     * points share one handler.
     */
    @Override
    public void onBooleanChanged(boolean value) {
        onActivityResult(value);
    }

    /**
     * Expects a Boolean, and a null p0 fails at unboxing. True starts playback immediately; false
     * goes on to the first-run check and then to deep-link handling.
     */
    @Override
    public void onActivityResult(Object p0) {
        boolean it = (Boolean) p0;
        PreloadScheduler scheduler = (PreloadScheduler) target;
        if (it) {
            scheduler.startPlayback();
            return;
        }
        scheduler.getClass();
        Log2 log2 = Log2.INSTANCE;
        StringDecoder.xorDecode(new byte[]{}, SecondaryKeyArrays.key);
        log2.getClass();
        AppPrefs preferenceStore = AppPrefs.INSTANCE;
        preferenceStore.getClass();
        KProperty[] properties = AppPrefs.properties;
        KProperty kProperty = properties[1];
        PreferenceProperty preferenceProperty = AppPrefs.secondaryKey;
        // The secondaryKey flag lets the CONST_FOUR event fire only on the first false result; the
        // flag is written true right after tracking, so later calls skip it.
        if (!preferenceProperty.readBoolean(preferenceStore)) {
            AppRuntimeUtils.trackEvent(StringConstants.CONST_FOUR);
            KProperty kProperty2 = properties[1];
            preferenceProperty.writeTrue(preferenceStore);
        }
        // Runs on every false result, whether or not the event was tracked.
        PreloadScheduler.handleDeepLink(scheduler);
    }

    /**
     * Looks up the clicked item and casts it to DramaSummary, which throws ClassCastException for
     * any other item type; the target must be a ShortPlayAdapter3.
     */
    @Override
    public void onItemClick(BaseListAdapter2 baseEmptyAdapter, View view, int i) {
        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
        Object item =
                baseEmptyAdapter.getItem(i);
        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
        DramaSummary it = (DramaSummary) item;
        ((ShortPlayAdapter3) target).getClass();
    }

    /**
     * Ignores clicks whose position lies outside the banner data or whose item is not a
     * DramaSummary: getOrNull returns null for a bad index, and the instanceof check drops other
     * types.
     */
    @Override
    public void onPageClick(int i) {
        BannerViewPager pager = (BannerViewPager) target;
        List dataList = pager.getData();
        StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
        Object itemData =
                CollectionsKt.getOrNull(dataList, i);
        DramaSummary item = itemData instanceof DramaSummary ? (DramaSummary) itemData : null;
        if (item != null) {
            // The report runs before the launch, passing 1 and the clicked item.
            ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[]{}, KeyArrays.key),
                    1, item);
            ActivityLauncher2 activityLauncher2 = DepstuffActivity.Companion;
            Context context = pager.getContext();
            StringDecoder.xorDecode(new byte[]{}, KeyArrays.key);
            // Launches through DepstuffActivity's launcher with the item's sourceId and the
            // pager's context; the remaining arguments are fixed values.
            ActivityLauncher2.launch(activityLauncher2, context, item.sourceId, 0, 0, false, false, 252);
        }
    }

}
