/*
 * Packs a case number, a target and two ints so that one class can act as several callbacks. As a
 * listener-set event, it reports a surface size change to ExoPlayer or Media3 analytics listeners,
 * or passes the values to yads.za0.a. As an SDK callback, it treats target as a
 * DramaPlayerController and first as an episode index. On success, it stores the episode's ids,
 * configures the video cache and replaces the controller's load job with a new preload coroutine.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import yads.fe1;

public final class ListenerAdapter implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event, Callback, fe1 {
    /**
     * Selects the branch in invoke: 0 for ExoPlayer, 1 for Media3, and any other value for the
     * yads path. result ignores it.
     */
    public final int caseId;
    public final Object target;
    /**
     * In invoke these carry the surface width and height. In result, first is the episode index
     * and second is passed to PreloadVodLambda.
     */
    public final int first;
    public final int second;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ((AnalyticsListener) obj).onSurfaceSizeChanged((AnalyticsListener.EventTime) this.target, this.first, this.second);
                break;
            case 1:
                ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).onSurfaceSizeChanged((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target, this.first, this.second);
                break;
            default:
                int i = this.second;
                yads.kd kdVar = (yads.kd) obj;
                yads.za0.a((yads.id) this.target, this.first, i, kdVar);
                break;
        }
    }

    @Override // j.drama.play.jowosdk.sdk.Callback
    public void result(Result result) {
        Object data;
        if (result != null) {
            // A nonzero code counts as failure, so only a code 0 result with non-null data goes
            // on.
            if (result.getCode() != 0) {
                result = null;
            }
            if (result == null || (data = result.getData()) == null) {
                return;
            }
            DramaPlayerController dramaPlayerController = (DramaPlayerController) this.target;
            int i = this.first;
            DramaPlay dramaPlay = (DramaPlay) data;
            // Both maps are keyed by the episode index held in first.
            dramaPlayerController.episodeUrls.put(i, dramaPlay.getFileId());
            dramaPlayerController.episodeAuxUrls.put(i, dramaPlay.getPlayerSign());
            // The int value of handlerLazy is read here and handed to the preload task.
            int lazyValue = ((Number) dramaPlayerController.handlerLazy.getValue()).intValue();
            String fileId = dramaPlay.getFileId();
            byte[] key = ByteKeys.key;
            StringDecoder.xorDecode(new byte[]{}, key);
            String playerSign = dramaPlay.getPlayerSign();
            StringDecoder.xorDecode(new byte[]{}, key);
            File externalFilesDir = AppContextProvider.getApplicationContext().getApplicationContext().getExternalFilesDir(null);
            // getExternalFilesDir returns null when external storage is unavailable; in that case
            // the cache folder and its 5000 size limit are not set.
            if (externalFilesDir != null) {
                TXPlayerGlobalSetting.setCacheFolderPath(externalFilesDir.getPath() + StringDecoder.xorDecode(new byte[]{}, key));
                TXPlayerGlobalSetting.setMaxCacheSize(5000);
            }
            TXVodPreloadManager preloadManager = TXVodPreloadManager.getInstance(AppContextProvider.getApplicationContext());
            // Cancel the previous preload before launching its replacement, so the controller
            // holds a handle only to the newest job.
            Job job = dramaPlayerController.loadJob;
            if (job != null) {
                ((JobSupport) job).cancel((java.util.concurrent.CancellationException) null);
            }
            DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
            // The job runs on the IO dispatcher with the controller's exception handler, so
            // failures inside the preload reach that handler instead of going uncaught.
            dramaPlayerController.loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE.plus(dramaPlayerController.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadVodLambda(lazyValue, fileId, playerSign, preloadManager, dramaPlayerController, this.second, null));
        }
    }

    /**
     * Argument order: the two ints come first, then the case number, then the target.
     */
    public ListenerAdapter(int i, int i2, int i3, Object obj) {
        this.caseId = i3;
        this.target = obj;
        this.first = i;
        this.second = i2;
    }
}
