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
 * Kinds of DispatchRunnable3 that nothing in the app builds (built: 6, ListStateHandler; 9 only by
 * PermissionRequestTask's unreached state), moved here unchanged and excluded from the build: they copy libraries'
 * private code (Media3 video graph and control views, Compose ripple, spherical GL surface view, ExoPlayer control
 * view, Material TextInputLayout), and the default branch (ActivityScanner's click-listener scan: nothing builds
 * DispatchRunnable3 with another kind; ViewRegistry.pending exists nowhere).
 * Kinds 7, 8 (EventDispatcher/HostFragment/PendingTask, missing everywhere), 25 (ViewResetter, missing) and 27
 * (DivKit VariableMonitorView internals) were moved here later the same way.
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
            case 22:
                ((TextInputLayout) this.target).z2Z55.requestLayout();
                return;
            case 7:
                {
                    // Acts only while the fragment is added, not being removed and has a usable
                    // activity. Otherwise nothing changes and pendingTask is kept for a later run.
                    EventDispatcher dispatcher = (EventDispatcher) this.target;
                    Object fragment = dispatcher.fragment;
                    if (((HostFragment) fragment).isAdded() && !((HostFragment) fragment).isRemoving()) {
                        Object hostFragment = dispatcher.fragment;
                        if (!ArgUtils.isInvalidActivity(((HostFragment) hostFragment).getActivity())) {
                            PendingTask pendingTask = dispatcher.pendingTask;
                            // The field is cleared before execute, so the task runs at most once.
                            // If execute throws, finished stays unset and complete is not called.
                            dispatcher.pendingTask = null;
                            if (pendingTask != null) {
                                pendingTask.execute();
                            }
                            dispatcher.finished = true;
                            ((HostFragment) hostFragment).complete();
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Same steps as case 7.
                    EventDispatcher dispatcher = (EventDispatcher) this.target;
                    Object fragment = dispatcher.fragment;
                    if (((HostFragment) fragment).isAdded() && !((HostFragment) fragment).isRemoving()) {
                        Object hostFragment = dispatcher.fragment;
                        if (!ArgUtils.isInvalidActivity(((HostFragment) hostFragment).getActivity())) {
                            PendingTask pendingTask = dispatcher.pendingTask;
                            dispatcher.pendingTask = null;
                            if (pendingTask != null) {
                                pendingTask.execute();
                            }
                            dispatcher.finished = true;
                            ((HostFragment) hostFragment).complete();
                        }
                    }
                    return;
                }
            case 25:
                {
                    ViewResetter viewResetter = (ViewResetter) this.target;
                    // ready is cleared before reset, so reset sees the not-ready state.
                    viewResetter.ready = false;
                    viewResetter.reset();
                    return;
                }
            case 27:
                VariableMonitorView.z2zz((VariableMonitorView) this.target);
                return;
            default:
                {
                    // activityRef is read twice. Nothing is attached unless the root view and the
                    // activity are both non-null.
                    ActivityScanner scanner = (ActivityScanner) this.target;
                    if (!CrashReporter.reported.contains(ActivityScanner.class)) {
                        try {
                            View rootView = ShortPlayUtils.getRootView2((Activity) scanner.activityRef.get());
                            Activity activity = (Activity) scanner.activityRef.get();
                            if (rootView != null && activity != null) {
                                ArrayList children = ViewTraversal.collectChildren(rootView);
                                int size = children.size();
                                int index = 0;
                                while (index < size) {
                                    Object child = children.get(index);
                                    // index moves on before the exclusion check, so continue
                                    // cannot repeat the same child.
                                    index++;
                                    View view = (View) child;
                                    if (TimeUtils.isExcluded(view)) {
                                        continue;
                                    }
                                    String text = ViewTraversal.textOf(view);
                                    // Only text of 1 to 300 characters gets a listener. An empty
                                    // label or a 301-character text is skipped.
                                    if (text.length() > 0 && text.length() <= 300) {
                                        HashSet pending = ViewRegistry.pending;
                                        StringDecoder.attachClickListener(view, rootView, activity.getLocalClassName());
                                    }
                                }
                            }
                        } catch (Exception exception) {
                        } catch (Throwable throwable) {
                            // Exceptions are swallowed by the catch above without a report. Only
                            // other throwables, such as Errors, reach CrashReporter.
                            CrashReporter.report(ActivityScanner.class, throwable);
                        }
                    }
                    return;
                }
        }
    }
}
