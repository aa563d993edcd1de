/*
 * Carries one MediaPlayer error report for later delivery. It captures the player, two int codes
 * and a logger, and runTask passes them to the handler's errorHandler.
 */
package com.zaldavik.drama;

import android.media.MediaPlayer;

public final class PlaybackErrorTask extends SafeRunnable {
   public final PlaybackHandler handler;
   public final InfoListenerWrapper logger;
   public final MediaPlayer player;
   /**
    * The two codes pass through in the order received, so swapping the constructor arguments swaps
    * what the error handler sees.
    */
   public final int primary;
   public final int secondary;
   
   public PlaybackErrorTask(PlaybackHandler handler, InfoListenerWrapper logger, MediaPlayer player, int primary, int secondary) {
      this.handler = handler;
      this.logger = logger;
      this.player = player;
      this.primary = primary;
      this.secondary = secondary;
   }
   
   @Override
   public final void runTask() {
      // errorHandler is read when the task runs, not when it is built, so a handler replaced in
      // between receives the event.
      this.handler.errorHandler.onEvent(this.logger, this.player, this.primary, this.secondary);
   }
}
