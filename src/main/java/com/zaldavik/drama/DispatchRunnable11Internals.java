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
 * The kinds of DispatchRunnable11 (the first commit's DispatchRunnable.java) that nothing in the app builds, moved here
 * unchanged out of the build: callbacks of library internals (ExoPlayer's audio sink release and DownloadHelper,
 * Fragment's special-effects controller, Lifecycle's DispatchQueue, Firebase events/messaging/image download, InMobi,
 * AppMetrica, Facebook's login button tool tip, AppLovin's full-screen ad), several of them private members. The app
 * builds only kind 5 (FloatingOverlay's shake of its button, which the tree also named AttachRunnable).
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
         case 1:
            ((DefaultSpecialEffectsController)this.target).z2zz((SpecialEffectsController.Operation)this.argument);
            return;
         case 2: {
            DispatchQueue queue = (DispatchQueue)this.target;
            if (!queue.queue.offer((Runnable)this.argument)) {
               throw new IllegalStateException("cannot enqueue any more runnables");
            }
            queue.drainQueue();
            return;
         }
         case 3: {
            DownloadHelper helper = (DownloadHelper)this.target;
            ((DownloadHelper.Callback)this.argument).onPrepared(helper);
            return;
         }
         case 4: {
            DownloadHelper helper = (DownloadHelper)this.target;
            Assertions.checkNotNull(helper.callback).onPrepareError(helper, (IOException)this.argument);
            return;
         }
         case 6:
            ((EventHandler)((Map.Entry)this.target).getKey()).handle((Event)this.argument);
            return;
         case 7:
            EventSaver.z2Z5z((EventSaver)this.target, (Context)this.argument);
            return;
         case 8:
            EventSaver.z2z5Z((EventSaver)this.target, (String)this.argument);
            return;
         case 9:
            FilePreferences.a((FilePreferences)this.target, (HashMap)this.argument);
            return;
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
         case 11: {
            Unit unit = Unit.INSTANCE;
            ((CancellableContinuationImpl)this.target).resumeUndispatched((HandlerContext)this.argument, unit);
            return;
         }
         case 12:
            com.inmobi.media.Ik.a((com.inmobi.media.Ik)this.target, (String)this.argument);
            return;
         case 13:
            com.inmobi.media.Ik.a((com.inmobi.media.Ik)this.target, (InMobiAdRequestStatus)this.argument);
            return;
         case 14:
            com.inmobi.media.Ik.a((com.inmobi.media.Ik)this.target, (com.inmobi.media.lk)this.argument);
            return;
         case 15:
            com.inmobi.media.Ik.a((com.inmobi.media.Ik)this.target, (AdMetaInfo)this.argument);
            return;
         case 16:
            com.inmobi.media.Ik.a((com.inmobi.media.Ik)this.target, (com.inmobi.media.V1)this.argument);
            return;
         case 17: {
            TaskCompletionSource source = (TaskCompletionSource)this.argument;
            ImageDownload download = (ImageDownload)this.target;
            try {
               source.setResult(download.blockingDownload());
            } catch (Exception e) {
               source.setException(e);
            }
            return;
         }
         case 18:
            InMobiBanner.a((InMobiBanner)this.target, (Function0)this.argument);
            return;
         case 19:
            InMobiSdk.b((SdkInitializationListener)this.target, (String)this.argument);
            return;
         case 20:
            ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.argument, false);
            return;
         case 21:
            io.appmetrica.analytics.impl.L0.a((io.appmetrica.analytics.impl.L0)this.target, (PluginErrorDetails)this.argument);
            return;
         case 22: {
            Context context = (Context)this.argument;
            com.inmobi.media.L5.a((LinkedHashMap)this.target, context);
            return;
         }
         case 23:
            com.inmobi.media.L5.a((Integer)this.target, (Context)this.argument);
            return;
         case 24:
            com.inmobi.media.L5.b((WindowInsets)this.target, (Context)this.argument);
            return;
         case 25:
            LicenseReader.z2z5Z((LicenseReader.Callback)this.target, (LicenseReader.Request)this.argument);
            return;
         case 26: {
            // Fetch the app settings off the UI thread, then show the tool tip on it.
            FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings((String)this.target, false);
            FacebookButtonBase base = (LoginButton)this.argument;
            base.getActivity().runOnUiThread(new DispatchRunnable11(27, base, settings));
            return;
         }
         case 27: {
            LoginButton button = (LoginButton)this.target;
            if (!CrashReporter.crashingObjects.contains(button)) {
               FetchedAppSettings settings = (FetchedAppSettings)this.argument;
               if (settings != null) {
                  try {
                     if (settings.nuxEnabled && button.getVisibility() == 0) {
                        button.displayToolTip(settings.nuxContent);
                     }
                  } catch (Throwable e) {
                     CrashReporter.handleThrowable(button, e);
                  }
               }
            }
            return;
         }
         case 28:
            MaxFullscreenAdImpl.z2Zz5((MaxFullscreenAdImpl)this.target, (Long)this.argument);
            return;
         default:
            MaxFullscreenAdImpl.b.z2z5Z((MaxFullscreenAdImpl.b)this.target, (MaxAd)this.argument);
            return;
      }
   }
}
