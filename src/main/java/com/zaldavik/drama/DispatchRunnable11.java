/*
 * Puts many unrelated deferred calls into one Runnable. kind picks a branch in run, target is the
 * object acted on and argument is the value passed. Each branch casts both to the types it needs.
 * Case 26 builds a kind-27 instance itself so that work moves from the current thread onto the
 * button's UI thread.
 */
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

// Runs one of several deferred tasks, selected by kind, on a target and an argument.
public final class DispatchRunnable11 implements Runnable {
   /**
    * A kind whose target or argument has the wrong runtime type throws ClassCastException only
    * when run executes, not at construction.
    */
   public final int kind;
   public final Object target;
   public final Object argument;
   
   public DispatchRunnable11(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }
   
   @Override
   public final void run() {
      switch (this.kind) {
         // Hands the fragment operation to the special-effects controller so its container changes
         // are applied.
         case 1:
            ((DefaultSpecialEffectsController)this.target).applyContainerChangesToOperation$fragment_release((SpecialEffectsController.Operation)this.argument);
            return;
         case 3: {
            // Reports the prepared DownloadHelper to the callback held as the argument.
            DownloadHelper helper = (DownloadHelper)this.target;
            ((DownloadHelper.Callback)this.argument).onPrepared(helper);
            return;
         }
         case 5: {
            // Looks for the relaccum view inside the argument view; if it is absent, this case
            // does nothing.
            FloatingOverlay controller = (FloatingOverlay)this.target;
            View view = ((View)this.argument).findViewById(R.id.relaccum);
            if (view != null) {
               // Sets the pivot at the middle of the top edge, for example 100 for a measured
               // width of 200. The view must already be measured, or the pivot lands at 0.
               view.setPivotX(view.getMeasuredWidth() / 2.0F);
               view.setPivotY(0.0F);
               // The animator is built once per controller and reused on later runs.
               if (controller.animator == null) {
                  byte[] encodedProperty = {29, 12, 69, 85, 64, 80, 0, 13};
                  // The keyframes swing by 15, 12 and 8 in each direction and settle at 0, so each
                  // cycle dies away.
                  ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(encodedProperty, DecodeKeys.key),
                        new float[]{0.0F, 15.0F, -15.0F, 12.0F, -12.0F, 8.0F, -8.0F, 0.0F});
                  // Each cycle takes one second and repeats forever: a repeat count of -1 means
                  // infinite and mode 1 means restart. The first cycle starts after a two-second
                  // delay.
                  animator.setDuration(1000L);
                  animator.setRepeatCount(-1);
                  animator.setRepeatMode(1);
                  animator.setStartDelay(2000L);
                  animator.setInterpolator(new AccelerateDecelerateInterpolator());
                  controller.animator = animator;
               }
               // Restart the animation from the beginning.
               Animator current = controller.animator;
               if (current != null) {
                  current.cancel();
               }
               ObjectAnimator restarted = controller.animator;
               if (restarted != null) {
                  restarted.start();
               }
            }
            return;
         }
         // Delivers the event to the handler stored as the map entry's key; the entry's value is
         // not passed.
         case 6:
            ((EventHandler)((Map.Entry)this.target).getKey()).handle((Event)this.argument);
            return;
         // Cases 7 to 9 pass target and argument unchanged to static helpers, so their effects
         // live in those helpers.
         case 7:
            EventSaver.z2Z5z((EventSaver)this.target, (Context)this.argument);
            return;
         case 8:
            EventSaver.z2z5Z((EventSaver)this.target, (String)this.argument);
            return;
         case 9:
            FilePreferences.a((FilePreferences)this.target, (HashMap)this.argument);
            return;
         // Resumes the continuation with Unit on the current thread without going through the
         // dispatcher again. It is meant to run on the given HandlerContext's thread.
         case 11: {
            Unit unit = Unit.INSTANCE;
            ((CancellableContinuationImpl)this.target).resumeUndispatched((HandlerContext)this.argument, unit);
            return;
         }
         case 12:
            com.inmobi.media.Ik.a((com.inmobi.media.Ik)this.target, (String)this.argument);
            return;
         // Cases 12 to 16 call overloads of one name, and the argument's cast type picks the
         // overload.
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
         // Runs the blocking download on whichever thread runs this runnable. Any Exception
         // settles the task as failed instead of leaving it pending.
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
         // Tells JobScheduler the job is done; false asks for no reschedule.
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
         // The target is the application id string and the argument is the LoginButton. The
         // settings, which may be null, travel with the button to case 27.
         case 26: {
            // Fetch the app settings off the UI thread, then show the tool tip on it.
            FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings((String)this.target, false);
            FacebookButtonBase base = (LoginButton)this.argument;
            base.getActivity().runOnUiThread(new DispatchRunnable11(27, base, settings));
            return;
         }
         case 27: {
            // Skips a button that CrashReporter already lists as crashing, so the button is not
            // touched again.
            LoginButton button = (LoginButton)this.target;
            if (!CrashReporter.crashingObjects.contains(button)) {
               FetchedAppSettings settings = (FetchedAppSettings)this.argument;
               if (settings != null) {
                  try {
                     // Shows the tool tip only when the settings enable it and the button is
                     // VISIBLE, which is 0.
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
         // This branch also catches kinds 0, 2, 4 and 10 and any kind above 28, so each of those
         // needs a MaxFullscreenAdImpl.b target.
         default:
            MaxFullscreenAdImpl.b.z2z5Z((MaxFullscreenAdImpl.b)this.target, (MaxAd)this.argument);
            return;
      }
   }
}
