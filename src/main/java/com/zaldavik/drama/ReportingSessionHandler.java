/*
 * A SessionHandler whose prepareMerger attaches the inherited identifier to the given merger,
 * passing null as the middle argument, and returns that same merger.
 */
package com.zaldavik.drama;

import android.content.Context;

public final class ReportingSessionHandler extends SessionHandler {

    public ReportingSessionHandler(Alignment3 owner, Context context, SessionTracker tracker, RoundedBorderDrawer drawer) {
      super(owner, context, tracker, drawer);
    }

   @Override
   public final FilterMerger prepareMerger(FilterMerger merger) {
      MergerUtils.attach(merger, null, this.identifier);

      return merger;
   }
}
