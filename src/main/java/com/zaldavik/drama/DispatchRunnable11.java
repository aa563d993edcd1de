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
         case 5: {
            FloatingOverlay controller = (FloatingOverlay)this.target;
            View view = ((View)this.argument).findViewById(R.id.relaccum);
            if (view != null) {
               view.setPivotX(view.getMeasuredWidth() / 2.0F);
               view.setPivotY(0.0F);
               if (controller.animator == null) {
                  byte[] encodedProperty = {29, 12, 69, 85, 64, 80, 0, 13};
                  ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(encodedProperty, DecodeKeys.key),
                        new float[]{0.0F, 15.0F, -15.0F, 12.0F, -12.0F, 8.0F, -8.0F, 0.0F});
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
      }
   }
}
