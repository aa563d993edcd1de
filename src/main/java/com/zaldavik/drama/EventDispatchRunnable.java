/*
 * Defers one int-argument call to one of many SDK or app objects until run, choosing the target by
 * kind and casting the stored payload to the type that branch expects. Kind and payload must
 * match, or run fails with ClassCastException. Kind 0, kind 6 and any kind above 16 have no case
 * of their own and reach the default branch, which treats the payload as xn2.
 */
package com.zaldavik.drama;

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

public final class EventDispatchRunnable implements Runnable {
  public final int kind;
  public final Object payload;
  public final int eventArg;

  /**
   * Constructor order is eventArg, kind, payload, which differs from the field order.
   */
  public EventDispatchRunnable(int eventArg, int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
    this.eventArg = eventArg;
  }

  @Override
  public final void run() {
    int eventArg = this.eventArg;
    Object payload = this.payload;
    switch (kind) {
      case 1:
        BufferCheckUtil2.z2zz(((BufferCheckUtil2) payload), eventArg);
        break;
      case 2:
        MaxAdPlacer.z2zz(((MaxAdPlacer) payload), eventArg);
        break;
      case 3:
        InstallReferrerFetcher fetcher = ((InstallReferrerFetcher) payload);
        // Kind 3 passes eventArg to connectWithRetry only while no referrer has been fetched; once
        // referrerFetched is true, running does nothing.
        if (!fetcher.referrerFetched) fetcher.connectWithRetry(eventArg);
        break;
      case 4:
        PremiumShortPlayDetailFragment.dispatchAdPageSwitch(((PremiumShortPlayDetailFragment) payload), eventArg);
        break;
      // Kind 5 reports a failed font fetch to the callback, with eventArg as the failure reason
      // code.
      case 5:
        ((ResourcesCompat.FontCallback) payload).onFontRetrievalFailed(eventArg);
        break;
      case 7:
        StrategyManager1.z2Zz2((StrategyManager1) payload, eventArg);
        break;
      case 8:
        StrategyManager2.ZZZ55((StrategyManager2) payload, eventArg);
        break;
      case 9:
        TTVideoEngineImpl.zZ5Z5(((TTVideoEngineImpl) payload), eventArg);
        break;
      case 10:
        com.applovin.impl.adview.a.Z2Z2(((com.applovin.impl.adview.a) payload), eventArg);
        break;
      case 11:
        com.inmobi.media.e2.a(((com.inmobi.media.e2) payload), eventArg);
        break;
      case 12:
        com.applovin.impl.sdk.j_2.z2zz(((com.applovin.impl.sdk.j_2.a) payload), eventArg);
        break;
      case 13:
        m_2.z2zz(((m_2) payload), eventArg);
        break;
      case 14:
        ((yads.mj) payload).a(eventArg);
        break;
      case 15:
        com.applovin.impl.p2.z2z5Z(((com.applovin.impl.p2) payload), eventArg);
        break;
      case 16:
        com.inmobi.media.xa.a(((com.inmobi.media.xa) payload), eventArg);
        break;
      default:
        ((xn2) payload).a(eventArg);
        break;
    }
  }
}
