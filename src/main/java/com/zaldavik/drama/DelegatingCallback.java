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

public final class DelegatingCallback implements OnItemClickListener {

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
        Object item = adapter.getItem(position);
        StringDecoder.xorDecode(new byte[]{}, key);
        ((ResultsListFragment) target).openDetailScreen((DramaSummary) item, 2);
    }
}
