package com.zaldavik.drama;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.job.JobParameters;
import android.content.Context;
import android.media.AudioTrack;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AccelerateDecelerateInterpolator;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.DispatchQueue;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.facebook.FacebookButtonBase;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.ImageDownload;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.pandora.ttlicense2.loader.LicenseReader;
import com.ss.ttvideoengine.log.EventSaver;
import com.vungle.ads.internal.persistence.FilePreferences;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

/*
 * The kinds of DispatchRunnable11 (the first commit's DispatchRunnable.java) whose lines reach a served library's
 * private or package-private member, moved here unchanged out of the build (the other kinds are back in
 * DispatchRunnable11): 0 exoplayer2 DefaultAudioSink's private static releaseExecutorLock, pendingReleaseCount,
 * releaseExecutor; 2 lifecycle DispatchQueue's private queue; 4 exoplayer2 DownloadHelper's private callback;
 * 10 firebase-messaging FirebaseMessaging's package-private blockingGetToken().
 */
abstract class DispatchRunnable11Internals implements Runnable {
   public int kind;
   public Object target;
   public Object argument;

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            AudioTrack track = (AudioTrack)this.target;
            ConditionVariable released = (ConditionVariable)this.argument;
            try {
               track.flush();
               track.release();
            } finally {
               released.open();
               synchronized (DefaultAudioSink.releaseExecutorLock) {
                  if (--DefaultAudioSink.pendingReleaseCount == 0) {
                     DefaultAudioSink.releaseExecutor.shutdown();
                     DefaultAudioSink.releaseExecutor = null;
                  }
               }
            }
            return;
         }
         case 2: {
            DispatchQueue queue = (DispatchQueue)this.target;
            if (!queue.queue.offer((Runnable)this.argument)) {
               throw new IllegalStateException("cannot enqueue any more runnables");
            }
            queue.drainQueue();
            return;
         }
         case 4: {
            DownloadHelper helper = (DownloadHelper)this.target;
            Assertions.checkNotNull(helper.callback).onPrepareError(helper, (IOException)this.argument);
            return;
         }
         case 10: {
            TaskCompletionSource source = (TaskCompletionSource)this.argument;
            FirebaseMessaging messaging = (FirebaseMessaging)this.target;
            try {
               source.setResult(messaging.blockingGetToken());
            } catch (Exception e) {
               source.setException(e);
            }
            return;
         }
      }
   }
}
