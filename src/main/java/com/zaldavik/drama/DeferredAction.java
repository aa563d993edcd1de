/*
 * A SafeRunnable task that follows its owner delegate through two target links to a ConnectionPool
 * and executes the DeferredTarget held by that pool. Both kind branches reach the same
 * DeferredTarget, so kind does not change which target runs.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DeferredAction extends SafeRunnable {
  public final int kind;
  public final ViewDelegate owner;

  public DeferredAction(ViewDelegate owner, int kind) {
    super();
    this.kind = kind;
    this.owner = owner;
  }

  /** The one-int form TimedCallJob builds (kind 29): no owner. */
  public DeferredAction(int kind) {
    this(null, kind);
  }

  @Override
  public final void runTask() {
    switch (this.kind) {
      case 0: {
        // This assumes owner.target is a TellaToHelper whose target is a ViewDelegate, and that
        // delegate's target is a ConnectionPool. Any other shape throws ClassCastException inside
        // runTask.
        ViewDelegate delegate = (ViewDelegate) ((TellaToHelper) this.owner.target).target;
        ConnectionPool pool = (ConnectionPool) delegate.target;
        DeferredTarget.execute((DeferredTarget) pool.holder);
        return;
      }
      default: {
        ViewDelegate delegate = (ViewDelegate) ((TellaToHelper) this.owner.target).target;
        StringFog.decrypt("", "");
        ConnectionPool pool = (ConnectionPool) delegate.target;
        DeferredTarget.execute((DeferredTarget) pool.holder);
        return;
      }
    }
  }
}
