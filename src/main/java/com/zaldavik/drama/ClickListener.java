/*
 * Packs one of three deferred calls into a Function0, chosen by kind. Kind 0 finishes a
 * PreloadScheduler and shows an ad, kind 1 forwards to InMobiBanner.a, and any other kind forwards
 * to Kl.a. The fields target, argument and flag supply each call's inputs, and the XmlPullParser
 * constructor always sets kind 2.
 */
package com.zaldavik.drama;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.xmlpull.v1.XmlPullParser;

public final class ClickListener implements Function0 {
  public final int kind;
  public final Object target;
  public final Object argument;
  public final boolean flag;

  public ClickListener(
      Object target,
      Object argument,
      boolean flag,
      int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
    this.flag = flag;
  }

  public ClickListener(XmlPullParser xmlPullParser, boolean flag, com.inmobi.media.Kl kl) {
    this.kind = 2;
    this.target = xmlPullParser;
    this.flag = flag;
    this.argument = kl;
  }

  @Override
  public Object invoke() {
    switch (this.kind) {
      case 0: {
        AdHolder adHolder = (AdHolder) this.argument;
        boolean flag = this.flag;
        PreloadScheduler preloadScheduler = (PreloadScheduler) this.target;
        // The scheduler is marked finished and reports its exit with code 2 before the ad is
        // shown, and the startup event is sent only when flag is false.
        preloadScheduler.finished = true;
        PreloadScheduler.reportExit(preloadScheduler, 2);
        if (!flag) {
          preloadScheduler.hostHolder.getClass();
          ExecutionContext.sendStartupEvent();
        }
        // runningTask points at this holder before show starts, and the render request carries
        // only the scheduler's activity and sourceId.
        preloadScheduler.runningTask = adHolder;
        RenderRequest renderRequest = new RenderRequest(preloadScheduler.activity, null, 0, preloadScheduler.sourceId);
        adHolder.show(renderRequest, (Function1) preloadScheduler.lazyInit.getValue());
        return Unit.INSTANCE;
      }
      case 1: {
        PublisherCallbacks callbacks = (PublisherCallbacks) this.argument;
        boolean flag = this.flag;
        return InMobiBanner.a((InMobiBanner) this.target, callbacks, flag);
      }
      default: {
        boolean flag = this.flag;
        com.inmobi.media.Kl kl = (com.inmobi.media.Kl) this.argument;
        return com.inmobi.media.Kl.a((XmlPullParser) this.target, flag, kl);
      }
    }
  }
}
