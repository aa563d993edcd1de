package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import android.view.View;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.strategy.StrategyManager1;
import com.ss.ttvideoengine.strategy.StrategyManager2;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil2;
import com.thinkup.core.common.md.m_2;
import yads.xn2;

/*
 * Kinds 0 (a Media3 audio event dispatcher's private listener) and 6 (Material SideSheetBehavior's internal view
 * reference and state setter) of EventDispatchRunnable, moved here unchanged and excluded from the build: the app
 * builds only kinds 3 (InstallReferrerFetcher) and 4 (PremiumShortPlayDetailFragment); these copy library internals.
 */
final class EventDispatchRunnable {
  public final void run() {
    switch (kind) {
      case 0:
        {
          AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) payload;
          String str = Util.z2zz;
          dispatcher.listener.onAudioSessionIdChanged(eventArg);
        }
        break;
      case 6:
        SideSheetBehavior behavior = (SideSheetBehavior) payload;
        // The view may no longer be present. When it is null this event does nothing.
        View view = (View) behavior.z2Z.get();
        if (view != null) {
          behavior.z2z5Z(view, eventArg, false);
        }
        break;
    }
  }
}
