package com.zaldavik.drama;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;

/**
 * Runs one of the two ad-info callbacks of {@link W1}, chosen by {@code kind}.
 **/
public final class AdInfoRunnable implements Runnable {
  /**
   * Selects the callback in run(): 0 calls W1.b, and any other value calls W1.a.
   */
  public final int kind;

  public final W1 owner;

  public final AdMetaInfo adInfo;

  /**
   * The argument order differs from the field order, so the kind comes last here.
   */
  public AdInfoRunnable(W1 w1, AdMetaInfo adMetaInfo, int i) {
    this.kind = i;
    this.owner = w1;
    this.adInfo = adMetaInfo;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        W1.b(this.owner, this.adInfo);
        return;
      default:
        W1.a(this.owner, this.adInfo);
        return;
    }
  }
}
