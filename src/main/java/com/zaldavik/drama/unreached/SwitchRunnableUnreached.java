package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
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

/*
 * Kinds of SwitchRunnable that nothing in the app builds (built: 13, 20, 23, 25), moved here unchanged and excluded
 * from the build: they reach libraries' private members (ExoPlayer/Media3 renderer and metrics listener, Media3
 * PlayerView, WorkManager Processor). Kinds 0, 9 (the AppLovin stand-in), 11 (FocusRequest) and 14 (InstallReferrerHandler)
 * went back into SwitchRunnable.
 */
final class SwitchRunnable {
    public final void run() {
        switch (this.kind) {
            case 2:
                MediaCodecRenderer mediaCodecRenderer = (MediaCodecRenderer) this.target;
                AtomicInteger pendingResult = mediaCodecRenderer.ZZZz2;
                DecoderInputBuffer inputBuffer = mediaCodecRenderer.Z55;
                int readResult = mediaCodecRenderer.zz5zZ(
                        (FormatHolder) this.argument, inputBuffer,
                        0);
                pendingResult.set(readResult);
                break;
            case 3: {
                MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) this.target;
                TrackChangeEvent event = (TrackChangeEvent) this.argument;
                mediaMetricsListener.zZ5Z2.reportTrackChangeEvent(event);
                break;
            }
            case 4: {
                MediaMetricsListener mediaMetricsListener2 = (MediaMetricsListener) this.target;
                NetworkEvent event2 = (NetworkEvent) this.argument;
                mediaMetricsListener2.zZ5Z2.reportNetworkEvent(event2);
                break;
            }
            case 5: {
                MediaMetricsListener mediaMetricsListener3 = (MediaMetricsListener) this.target;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.argument;
                mediaMetricsListener3.zZ5Z2.reportPlaybackErrorEvent(playbackErrorEvent);
                break;
            }
            case 6: {
                MediaMetricsListener mediaMetricsListener4 = (MediaMetricsListener) this.target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.argument;
                mediaMetricsListener4.zZ5Z2.reportPlaybackMetrics(playbackMetrics);
                break;
            }
            case 7: {
                MediaMetricsListener mediaMetricsListener5 =
                        (MediaMetricsListener) this.target;
                PlaybackStateEvent playbackStateEvent =
                        (PlaybackStateEvent) this.argument;
                mediaMetricsListener5.zZ5Z2.reportPlaybackStateEvent(playbackStateEvent);
                break;
            }
            case 18: {
                PlayerView playerView = (PlayerView) this.target;
                Bitmap videoFrame = (Bitmap) this.argument;
                PlayerView.z2zz(playerView, videoFrame);
                break;
            }
            case 21: {
                Processor processor = (Processor) this.target;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) this.argument;
                synchronized (processor.zz5zz) {
                    ArrayList listeners = processor.Z2Z2;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ExecutionListener listener4 = (ExecutionListener) listeners.get(i);
                        listener4.zZ5Z2(workGenerationalId, false);
                    }
                }
                break;
            }
        }
    }
}
