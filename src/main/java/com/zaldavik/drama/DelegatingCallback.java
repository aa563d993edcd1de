/*
 * Implements many single-method callback interfaces in one class and forwards each callback to the
 * stored target, cast to the type that callback needs, either by calling a method on it or by
 * passing it with the arguments to a static helper. Where one method signature belongs to several
 * interfaces, the kind code picks the destination. An instance is only usable for the callbacks
 * that match its target's type; calling one whose cast does not match the target throws
 * ClassCastException.
 */
package com.zaldavik.drama;

import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.Display;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.unity3d.services.core.webview.WebView;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import yads.ee3;
import yads.en2;
import yads.gj1;
import yads.gu2;
import yads.hj1;
import yads.ii2;
import yads.in2;
import yads.ji2;
import yads.o11;
import yads.q53;
import yads.qc1;
import yads.ti1;
import yads.va2;
import yads.vn2;
import yads.wm2;

public final class DelegatingCallback implements com.mbridge.msdk.config.activity.backdispatcher.b,
        OnApplyWindowInsetsListener, OnItemClickListener,
        OnCompleteListener, com.opera.ads.i.e,
        com.mbridge.msdk.config.component.info.provider.listener.a, Function, com.opera.ads.n.e.d, vn2,
        OnSuccessListener, com.applovin.impl.sdk.d.b, com.applovin.impl.u4.b, va2, in2,
        MaxAdapter.OnCompletionListener, yads.py, gj1, yads.dr, com.vungle.ads.internal.ui.view.b, yads.zo,
        yads.xw0, yads.xb, ji2, o11, FunctionWithThrowable {

    /**
     * Receives every forwarded call; its runtime type must suit whichever callback is invoked,
     * since most methods cast it without checking.
     */
    public final Object target;
    // Selects the delegate call in methods shared by several interfaces
    public final int kind;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseListAdapter2 adapter, View view, int position) {
        byte[] empty = {};
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(empty, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        // The row's item is fetched by position and must be a DramaSummary, and the target must be
        // a ResultsListFragment, whose detail screen is then opened for that item with 2 as the
        // second argument.
        Object item = adapter.getItem(position);
        StringDecoder.xorDecode(new byte[]{}, key);
        ((ResultsListFragment) target).openDetailScreen((DramaSummary) item, 2);
    }

    @Override
    public int a(Object state) {
        // Returns whatever hj1.a computes from the target and the state argument, which must be a
        // ti1.
        return hj1.a((yads.iv0) target, (ti1) state);
    }

    @Override
    public long a(long value) {
        return ((yads.wt0) target).a(value);
    }

    @Override
    public void a() {
        // Kind 0 routes to VCCpt; every other kind routes to ee3.
        switch (kind) {
            case 0:
                VCCpt.z2zz((VCCpt) target);
                return;
            default:
                ee3.a((ee3) target);
                return;
        }
    }

    @Override
    public void a(float x, float y) {
        com.vungle.ads.internal.ui.view.n.a((com.vungle.ads.internal.ui.view.n) target, x, y);
    }

    @Override
    public void a(long first, long second, long third) {
        ((ii2) target).a(first, second, third);
    }

    @Override
    public void a(Drawable drawable) {
        yads.qs0.a((yads.qs0) target, drawable);
    }

    @Override
    public void a(com.applovin.impl.sdk.d.a event) {
        com.applovin.impl.sdk.e.zZ5Z2((com.applovin.impl.sdk.e) target, event);
    }

    @Override
    public void a(List list, List otherList) {
        ((com.opera.ads.n.b) target).a(list, otherList);
    }

    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a.z2zz(
                (com.mbridge.msdk.config.component.info.provider.a) target, map);
    }

    @Override
    public void a(boolean enabled) {
        // Only kind 6 reaches the lifecycle helper; any other kind goes to qc1, so an instance
        // built with the wrong kind casts its target to the wrong type here.
        switch (kind) {
            case 6:
                com.opera.ads.internal.lifecycle.a.a((com.opera.ads.internal.lifecycle.a) target, enabled);
                return;
            default:
                qc1.a((qc1) target, enabled);
                return;
        }
    }

    @Override
    public void a(boolean success, Object adapterParameters, Object errorData) {
        com.applovin.impl.e6.z2Z5z((com.applovin.impl.e6) target, success,
                (com.applovin.impl.r2) adapterParameters, (Exception) errorData);
    }

    @Override
    public boolean a(wm2 error) {
        // The target is passed uncast, so this callback does not depend on the target's type as
        // far as this class is concerned.
        return en2.a(target, error);
    }

    @Override
    public Object apply(Object input) {
        // Kinds 8, 10 and 28 each send a j5 input to a different helper, kind 24 calls the target
        // itself with a q53, and every other kind treats the input as a LocationManager.
        switch (kind) {
            case 8:
                return com.applovin.impl.a3.z2Zz5((com.applovin.impl.a3) target, (com.applovin.impl.j5) input);
            case 10:
                return com.applovin.impl.sdk.ad.b.z2z5Z((com.applovin.impl.sdk.ad.b) target, (com.applovin.impl.j5) input);
            case 24:
                return ((yads.ov0) target).a((q53) input);
            case 28:
                return com.applovin.impl.r7.ZZZ55((com.applovin.impl.r7) target, (com.applovin.impl.j5) input);
            default:
                return io.appmetrica.analytics.location.impl.u.a((io.appmetrica.analytics.location.impl.u) target,
                        (LocationManager) input);
        }
    }

    @Override
    public void e() {
        gu2.a((yads.xk) target);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Kind 2 goes to the WebView helper and any other kind to the l_2 helper; the result is
        // whatever insets the chosen helper returns.
        switch (kind) {
            case 2:
                return WebView.z2zz((WebView) target, v, insets);
            default:
                return com.vungle.ads.internal.ui.l_2.a((com.vungle.ads.internal.ui.l_2) target, v, insets);
        }
    }

    /**
     * Runs when the task completes, whether it succeeded or failed, and cancels the stored
     * ScheduledFuture without interrupting it if it is already running; cancelling a future that
     * already finished has no effect.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus status, String message) {
        // The status and message are passed through unchanged, with the target cast to u4.
        com.applovin.impl.mediation.f.z2zz((com.applovin.impl.u4) target, status, message);
    }

    @Override
    public void onSuccess(Object result) {
        // The success result must be an AppSetIdInfo.
        com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) target, (AppSetIdInfo) result);
    }
}
