/*
 * Packs many unrelated deferred actions into one Runnable type. The constructor stores a target
 * object and a case number, and run() casts the target to the type that case expects and performs
 * that single action. The pair must match, or run() throws ClassCastException. Most cases forward
 * to one method of a player, ad or UI class; a few carry their own logic: process lifecycle
 * dispatch, finishing a fragment's pending task, and scanning an activity's views. Case values
 * with no branch of their own (1, 2, 10, 14, 15, 17, and anything above 28 or below 0) fall to the
 * default branch and run the activity scan.
 */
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

public final class DispatchRunnable3 implements Runnable {
    /**
     * Chooses the branch run() takes; it is fixed at construction, so each instance always
     * performs the same action.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on; its runtime type must be the one that branch casts to.
     */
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
            // invalidate() only schedules a redraw of the PlayerView, and Android requires it on
            // the UI thread, so this case expects to be run there.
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
                    // When scrollHandle is null this case does nothing; otherwise its second value
                    // must be a VisibleItemTracker, which is asked to report the visible items.
                    InterstitialAdAdapter holder = ((ListFragment) this.target).scrollHandle;
                    if (holder != null) {
                        ((VisibleItemTracker) holder.second).reportVisibleItems();
                    }
                    return;
                }
            case 7:
                {
                    // Finishes the dispatcher only while its fragment is added, is not being
                    // removed, and has an activity that ArgUtils accepts; otherwise it returns and
                    // leaves pendingTask and finished unchanged, so a later run can still finish
                    // it.
                    EventDispatcher dispatcher = (EventDispatcher) this.target;
                    Object fragment = dispatcher.fragment;
                    if (((HostFragment) fragment).isAdded() && !((HostFragment) fragment).isRemoving()) {
                        Object hostFragment = dispatcher.fragment;
                        if (!ArgUtils.isInvalidActivity(((HostFragment) hostFragment).getActivity())) {
                            PendingTask pendingTask = dispatcher.pendingTask;
                            // pendingTask is cleared before execute(), so the task runs at most
                            // once even if execute() leads back into this dispatcher.
                            dispatcher.pendingTask = null;
                            if (pendingTask != null) {
                                // If execute() throws, the exception leaves run() before finished
                                // is set; the task is already cleared, so it is not run again.
                                pendingTask.execute();
                            }
                            // finished is set and complete() is called after the task, even when
                            // there was no task to run.
                            dispatcher.finished = true;
                            ((HostFragment) hostFragment).complete();
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Same steps as case 7; both case values finish the dispatcher in exactly the
                    // same way.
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
            case 22:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 23:
                TimerDefault.z2zz((TimerDefault) this.target);
                return;
            case 24:
                {
                    // Runs task.z2zz() only while CrashReporter.reported lacks this class. Any
                    // Throwable from it goes to CrashReporter.report, keyed by the class, and is
                    // not passed on.
                    com.facebook.login.widget.z2Z5z task = (com.facebook.login.widget.z2Z5z) this.target;
                    if (!CrashReporter.reported.contains(com.facebook.login.widget.z2Z5z.class)) {
                        try {
                            task.z2zz();
                        } catch (Throwable throwable) {
                            CrashReporter.report(com.facebook.login.widget.z2Z5z.class, throwable);
                        }
                    }
                    return;
                }
            case 25:
                {
                    ViewResetter viewResetter = (ViewResetter) this.target;
                    // ready is set to false before reset() runs, so any code reached from reset()
                    // reads it as false.
                    viewResetter.ready = false;
                    viewResetter.reset();
                    return;
                }
            case 26:
                UnityAdsImplementation.z2Z5z((InternalLoadListener) this.target);
                return;
            case 27:
                VariableMonitorView.z2zz((VariableMonitorView) this.target);
                return;
            case 28:
                VideoEventLoggerV2.z2zz((VideoEventLoggerV2) this.target);
                return;
            default:
                {
                    // Scans the activity's view tree and gives a click listener to each view whose
                    // text passes the checks below. The same CrashReporter guard as case 24 wraps
                    // the whole scan.
                    ActivityScanner scanner = (ActivityScanner) this.target;
                    if (!CrashReporter.reported.contains(ActivityScanner.class)) {
                        try {
                            // activityRef.get() is read twice. The scan goes ahead only when the
                            // root view and the second read of the activity are both non-null.
                            View rootView = ShortPlayUtils.getRootView2((Activity) scanner.activityRef.get());
                            Activity activity = (Activity) scanner.activityRef.get();
                            if (rootView != null && activity != null) {
                                ArrayList children = ViewTraversal.collectChildren(rootView);
                                int size = children.size();
                                int index = 0;
                                // Indexed walk over the children collected up front. index
                                // advances before the exclusion check, so continue moves on to the
                                // next child.
                                while (index < size) {
                                    Object child = children.get(index);
                                    index++;
                                    View view = (View) child;
                                    if (TimeUtils.isExcluded(view)) {
                                        continue;
                                    }
                                    String text = ViewTraversal.textOf(view);
                                    // Only views whose text is 1 to 300 characters long are
                                    // handled; for example an empty label or a 301-character
                                    // paragraph is skipped.
                                    if (text.length() > 0 && text.length() <= 300) {
                                        HashSet pending = ViewRegistry.pending;
                                        // Every qualifying view from one run gets the same root
                                        // view and activity class name.
                                        StringDecoder.attachClickListener(view, rootView, activity.getLocalClassName());
                                    }
                                }
                            }
                        } catch (Exception exception) {
                        } catch (Throwable throwable) {
                            // Only Throwables that are not Exceptions, such as Errors, reach this
                            // report; Exceptions are caught by the clause above and dropped
                            // without a trace.
                            CrashReporter.report(ActivityScanner.class, throwable);
                        }
                    }
                    return;
                }
        }
    }
}
