package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.exoplayer2.util.Log;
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

import android.util.Log;
import android.view.Display;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;

/*
 * DelegatingCallback's VideoFrameReleaseHelper.DisplayHelper.Listener role (ExoPlayer's frame-release helper: a
 * private interface and private fields) and its SynchronizationGuard.CriticalSection role (datatransport's
 * WorkInitializer, private fields), moved here unchanged and excluded from the build: only those libraries' own code
 * builds them (the app builds DelegatingCallback only as ResultsListFragment's row click, kind 3). Its other roles
 * (the ad SDKs' listeners, Google Tasks, AppMetrica and window insets) are back in the class.
 */
final class DelegatingCallback implements VideoFrameReleaseHelper.DisplayHelper.Listener, SynchronizationGuard.CriticalSection {
    @Override
    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) target;
        if (display != null) {
            helper.zz5zz = (long) (1000000000.0d / display.getRefreshRate());
            helper.Z2Z5 = (helper.zz5zz * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.zz5zz = -9223372036854775807L;
            helper.Z2Z5 = -9223372036854775807L;
        }
    }


    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) target;
        for (TransportContext transportContext : initializer.z2Z5z.loadActiveContexts()) {
            initializer.z2z5Z.schedule(transportContext, 1);
        }
        return null;
    }
}
