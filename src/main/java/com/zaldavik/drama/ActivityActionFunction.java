/*
 * No-argument Kotlin callback bound to a TellaToFragment that runs one of two actions chosen by
 * kind. Kind 0 asks the fragment's player view to start playback at its playback mode. Any other
 * kind reports an event with the fragment's current summary, then opens DepstuffActivity with the
 * fragment's playback state. Both paths return Unit.
 */
package com.zaldavik.drama;

import androidx.fragment.app.FragmentActivity;

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class ActivityActionFunction implements Function0 {
   public final int kind;
   public final TellaToFragment owner;

   public ActivityActionFunction(TellaToFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      TellaToFragment fragment = this.owner;
      switch (kind) {
         case 0: {
            Adminaximu playerView = fragment.playerView;
            // With no player view nothing is started, yet Unit is still returned.
            if (playerView != null) {
               playerView.startPlayIndex(fragment.playbackMode);
            }

            return Unit.INSTANCE;
         }
         default: {
            TellaToFragment.Companion pool = TellaToFragment.Companion;
            FragmentActivity activity = fragment.getActivity();
            // Launching needs an attached activity; when getActivity returns null both the report
            // and the launch are skipped.
            if (activity != null) {
               byte[] bs = {};
               byte[] key = ByteKeys.key;
               ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(bs, key), 6, fragment.timerCallback);
               ActivityLauncher2 launcher = DepstuffActivity.Companion;
               DramaSummary summary = fragment.timerCallback;
               // The source id falls back to null when the fragment has no summary.
               ActivityLauncher2.launch(launcher, activity, summary != null ? summary.sourceId : null, fragment.playbackMode, fragment.pendingStatus, fragment.isPlaybackPrepared, false, 208);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
