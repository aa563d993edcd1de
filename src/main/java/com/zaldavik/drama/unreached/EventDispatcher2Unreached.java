package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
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

/*
 * The roles of EventDispatcher2 left out of the build: onCornerSizeChange reaches MaterialButton's private
 * opticalCenterShift and its private update (Z55, Z55Z5()), onNewToken FirebaseMessaging's private lambda$new$1(String) /
 * invokeOnTokenRefresh (z2Zz5), run(Canvas) the private dispatchDraw lambdas of MaskableFrameLayout and NavigationView,
 * consume FragmentedMp4Extractor's private ceaTrackOutputs (ZZz55). The player-listener events, the tabs, the FLAC
 * seek times, the permission answer, the item and banner clicks, the DNS log, kind 8's result relay and provide()
 * (com.bumptech.glide.z2zz is Glide) went back.
 */
public final class EventDispatcher2 implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event,
        FirebaseInstanceIdInternal.NewTokenListener,
        ReorderingBufferQueue.OutputConsumer,
        Callback, BooleanCallback, AVMDLLog.LogMessageSupplier, ActivityResultCallback, ActivationBarrierCallback,
        InputConnectionCompat.OnCommitContentListener, EventListener2, CanvasCompat.CanvasOperation,
        MaterialShapeDrawable.OnCornerSizeChangeListener, TabLayoutMediator.TabConfigurationStrategy, OnItemClickListener,
        PSSDK.IClickInterceptor, BannerViewPager.OnPageClickListener {
    @Override
    public void onCornerSizeChange(float f) {
        int i = (int) (f * 0.11f);
        MaterialButton button = ((MaterialButton) target);

        if (button.Z55 != i) {
            button.Z55 = i;
            button.Z55Z5();
            button.invalidate();
        }
    }

    @Override
    public void onNewToken(String p0) {
        String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        firebaseMessaging.z2Zz5(p0);
    }

    @Override
    public void run(Canvas canvas) {
        switch (kind) {
            case 22:
                MaskableFrameLayout.z2zz(((MaskableFrameLayout) target), canvas);
                return;
            default:
                NavigationView.z2zz((NavigationView) target, canvas);
                return;
        }
    }

    @Override
    public void consume(long presentationTimeUs, ParsableByteArray seiBuffer) {
        FragmentedMp4Extractor fragmentedMp4Extractor = (FragmentedMp4Extractor) this.target;
        CeaUtil.consume(presentationTimeUs, seiBuffer, fragmentedMp4Extractor.ZZz55);
    }
}
