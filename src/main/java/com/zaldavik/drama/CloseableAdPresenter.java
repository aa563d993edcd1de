/*
 * Adapts an AdRewardEntity to the AdHolder contract for rewarded ads. load builds a listener
 * chain, sets it on the entity, records the request tag as the show scene, and shows the ad only
 * if the entity reports itself valid. If the entity is invalid or show throws, AD_INVALID goes
 * through that same chain. The getters read the entity's fields directly. So showScene is shared
 * by load, setRequestId and getRequestId, and isReady only turns true once a show has been
 * attempted.
 */
package com.zaldavik.drama;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseableAdPresenter extends AdHolder {
  public final AdRewardEntity owner;

  public final String adUnitId;

  public CloseableAdPresenter(AdRewardEntity owner, String adUnitId) {
    super();
    StringDecoder.xorDecode(new byte[0], KeyBytes3.keyBytes);
    this.owner = owner;
    this.adUnitId = adUnitId;
  }

  @Override
  public final void load(RenderRequest renderRequest, Function1 cb) {
    // The handler wraps cb and the listener wraps the handler, so ad events and both error paths
    // below reach cb through one chain.
    ActionHandler2 handler = new ActionHandler2(21, this, cb);
    AdRewardEntity owner = this.owner;
    ShowCallback2 callback = new ShowCallback2(3, owner, handler);
    owner.setAdListener(callback);

    String tag = renderRequest.tag;
    try {
      // A null tag leaves any scene set earlier through setRequestId in place.
      if (tag != null) {
        owner.showScene = tag;
      }

      if (!owner.isValid()) {
        callback.invoke(AdErrorCode.AD_INVALID);
        return;
      }

      // Set before show(), so isReady reports true even when show() throws into the catch below.
      owner.hadShowed = true;
      owner.rewardedAd.show();
    } catch (Exception e) {
      e.printStackTrace();
      callback.invoke(AdErrorCode.AD_INVALID);
    }
  }

  @Override
  public final long getLoadTime() {
    return this.owner.loadTime;
  }

  /**
   * Request id and show scene are one field on the entity, so setRequestId and the tag handled in
   * load overwrite each other.
   */
  @Override
  public final String getRequestId() { return this.owner.showScene; }

  @Override
  public final AdType getAdType() { return AdType.REWARDED; }

  @Override
  public final String getPlacement() { return this.adUnitId; }

  @Override
  public final void setRequestId(String requestId) {
    this.owner.showScene = requestId;
  }

  @Override
  public final boolean isReady() { return this.owner.hadShowed; }

  @Override
  public final AdSourceType getSourceType() { return AdSourceType.DEFAULT; }

  @Override
  public final Object getResponse() { return this.owner.rewardedAd; }

  @Override
  public final void release() {
    try {
      this.owner.rewardedAd.destroy();
    } catch (Throwable e) {
      // A failure from destroy is turned into a Result failure value and dropped, so release never
      // propagates it.
      ResultKt.createFailure(e);
    }
  }

  @Override
  public final String getAdUnitId() { return this.owner.unitId; }

  @Override
  public final long getTimeoutMillis() {
    // A fixed one hour, 3600000 ms.
    return 3600000L;
  }

  @Override
  public final float getPriceFloor() {
    return this.owner.adValue;
  }

  @Override
  public final long getExpiryMillis() { return 0L; }
}
