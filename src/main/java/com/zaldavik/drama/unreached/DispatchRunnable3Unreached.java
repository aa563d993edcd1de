package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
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

/*
 * Kinds of DispatchRunnable3 whose bodies reach library members that no public API reaches, moved here unchanged and
 * excluded from the build (the other kinds are back in DispatchRunnable3): 1 media3 PlaybackVideoGraphWrapper's
 * private pendingFlushCount; 2 media3 PlayerControlView's and 17 exoplayer2 StyledPlayerControlView's private
 * updateProgress (the classes' one posted Runnable); 10 Compose material-ripple's internal RippleHostView;
 * 14 and 15 SphericalGLSurfaceView's private surface, surfaceTexture and videoSurfaceListeners (media3, exoplayer2).
 */
final class DispatchRunnable3 {
    public final void run() {
        switch (this.caseId) {
            case 1:
                ((PlaybackVideoGraphWrapper) this.target).Z55Z2--;
                return;
            case 2:
                {
                    int n = PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;
                    ((PlayerControlView) this.target).Z22();
                    return;
                }
            case 10:
                RippleHostView.z2zz((RippleHostView) this.target);
                return;
            case 14:
                {
                    SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.target;
                    // Listeners are notified only when a surface exists. Texture and surface are
                    // released after that, and both fields are nulled, so a second run releases
                    // nothing.
                    Surface surface = view.Z55Zz;
                    if (surface != null) {
                        for (SphericalGLSurfaceView.VideoSurfaceListener listener : (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) view.zz5z2) {
                            // Unlike case 15, the listener is not passed the surface here.
                            listener.zZ22Z();
                        }
                    }
                    SurfaceTexture texture = view.Z2Zz;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    view.Z2Zz = null;
                    view.Z55Zz = null;
                    return;
                }
            case 15:
                {
                    com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView view = (com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView) this.target;
                    Surface surface = view.Z55Zz;
                    if (surface != null) {
                        for (com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener listener : (CopyOnWriteArrayList<com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener>) view.zz5z2) {
                            listener.onVideoSurfaceDestroyed(surface);
                        }
                    }
                    SurfaceTexture texture = view.Z2Zz;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    view.Z2Zz = null;
                    view.Z55Zz = null;
                    return;
                }
            case 17:
                {
                    int n = StyledPlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;
                    ((StyledPlayerControlView) this.target).Z55Z5();
                    return;
                }
        }
    }
}
