package com.zaldavik.drama;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.compose.material.ripple.RippleHostView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.textfield.TextInputLayout;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.smartdigimkt.sdk.basead.ui.guidetoclickv2.SwipeG2CV2View;
import com.ss.ttvideoengine.TTVideoEngineMonitor;
import com.ss.ttvideoengine.TTVideoEnginePool;
import com.ss.ttvideoengine.log.VideoEventLoggerV2;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.ss.ttvideoengine.preRender.TimerDefault;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.unity3d.services.core.properties.SdkProperties;
import com.yandex.div.core.view2.errors.VariableMonitorView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One Runnable carries many posted actions. caseId picks the action, and target must be the type
 * that case casts to, or run throws ClassCastException. Any caseId other than 0 to 28 runs the
 * default branch.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int caseId;
    public final Object target;

    public DispatchRunnable3(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                com.inmobi.media.O8.a((com.inmobi.media.S5) this.target);
                return;
            case 3:
                ((PlayerView) this.target).invalidate();
                return;
            case 4:
                PreRenderController.z2Z5z((PreRenderController) this.target);
                return;
            case 5:
                {
                    // ON_PAUSE is sent only when no activity is resumed. ON_STOP needs no activity
                    // started and the pause sent. When both counters are zero, one run sends ON_PAUSE
                    // and then ON_STOP, in that order.
                    ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                    owner.dispatchPauseIfNeeded$lifecycle_process_release();
                    owner.dispatchStopIfNeeded$lifecycle_process_release();
                    return;
                }
            case 6:
                {
                    InterstitialAdAdapter holder = ((ListFragment) this.target).scrollHandle;
                    // A null holder means nothing is reported, with no error.
                    if (holder != null) {
                        ((VisibleItemTracker) holder.second).reportVisibleItems();
                    }
                    return;
                }
            case 9:
                ((AdPresenter2) this.target).refresh();
                return;
            case 11:
                ScarBannerContainer.z2zz((ScarBannerContainer) this.target);
                return;
            case 12:
                SdkProperties.zZ5Z5((InitializationListener) this.target);
                return;
            case 13:
                ShowOperationState.z2zz((ShowOperationState) this.target);
                return;
            case 16:
                StyleCpt.z2zz((StyleCpt) this.target);
                return;
            case 18:
                {
                    ShortPlayFragment2 shortPlayFragment2 = (ShortPlayFragment2) this.target;
                    // Pauses only after ListUnwrapper.initialized is set (a full-screen ad covers the players). When it is not set, this
                    // run does nothing.
                    if (ListUnwrapper.initialized) {
                        byte[] encoded = {42, 13, 69, 70, 71, 80, 25};
                        byte[] key = ByteKeys.key;
                        StringDecoder.xorDecode(encoded, key);
                        StringDecoder.xorDecode(new byte[]{0, 13, 119, 70, 85, 94, 2, 6, 95, 64, 102, 92, 28, 22, 92, 81, 80, 3, 79, 4,
                                80, 64, 81, 25, 13, 15, 94, 87, 95, 92, 11, 79, 17, 68, 85, 76, 28, 6, 97, 88, 85, 64},
                                key);
                        shortPlayFragment2.pausePlay();
                    }
                    return;
                }
            case 19:
                ((SwipeG2CV2View) this.target).b();
                return;
            case 20:
                TTVideoEngineMonitor.z2zz((TTVideoEngineMonitor) this.target);
                return;
            case 21:
                ((TTVideoEnginePool) this.target).doReleaseCoreEnginesAndCodecAsync();
                return;
            case 23:
                TimerDefault.z2zz((TimerDefault) this.target);
                return;
            case 24:
                {
                    com.facebook.login.widget.z2Z5z task = (com.facebook.login.widget.z2Z5z) this.target;
                    // Once this class is in CrashReporter.reported, the task is skipped on every
                    // later run. A throw from z2zz is reported rather than passed to the posting
                    // thread.
                    if (!CrashReporter.reported.contains(com.facebook.login.widget.z2Z5z.class)) {
                        try {
                            task.z2zz();
                        } catch (Throwable throwable) {
                            CrashReporter.report(com.facebook.login.widget.z2Z5z.class, throwable);
                        }
                    }
                    return;
                }
            case 26:
                UnityAdsImplementation.z2Z5z((InternalLoadListener) this.target);
                return;
            case 28:
                VideoEventLoggerV2.z2zz((VideoEventLoggerV2) this.target);
                return;
        }
    }
}
