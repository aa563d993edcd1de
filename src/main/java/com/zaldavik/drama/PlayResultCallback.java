/*
 * Handles the result of a drama play request. It first stops the loading indicator. On success it
 * reads the file id, player sign and cover from the DramaPlay data, starts playback through
 * DramaPlayHelper.playEpisode and hides the ad slot. On failure or a null result it hides the
 * first indicator found in the container, shows the ad slot and makes the slot's clicks go to a
 * PlayClickListener. The fields are set once in the constructor and then only read.
 */
package com.zaldavik.drama;

import android.widget.FrameLayout;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.counratin.Tracvei;
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato;
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub;

public final class PlayResultCallback implements Callback {
   public final Libuato loadingIndicator;
   public final Tracvei tracker;
   public final PlayRecord listener;
   public final int position;
   public final Truscub adSlot;
   public final FrameLayout container;
   public final int width;
   public final int height;

   /**
    * startedAt is accepted but not stored.
    */
   public PlayResultCallback(Libuato loadingIndicator, long startedAt, Tracvei tracker, PlayRecord listener, int position, Truscub adSlot, FrameLayout container, int width, int height) {
      this.loadingIndicator = loadingIndicator;
      this.tracker = tracker;
      this.listener = listener;
      this.position = position;
      this.adSlot = adSlot;
      this.container = container;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void result(Result result) {
      Libuato loadingIndicator = this.loadingIndicator;
      // The indicator is optional; it is stopped before the code is checked, so it stops on
      // failure too.
      if (loadingIndicator != null) {
         loadingIndicator.stopAnimating();
      }

      Tracvei tracker = this.tracker;
      PlayRecord listener = this.listener;
      Truscub adSlot = this.adSlot;
      // Code 0 alone counts as success; a null result or any other code takes the failure branch.
      if (result != null && result.getCode() == 0) {
         byte[] encoded = {};
         byte[] unusedKey = ByteKeys.key;
         byte[] key = ByteKeys.key;
         StringDecoder.xorDecode(encoded, key);
         StringDecoder.xorDecode(new byte[]{}, key);
         System.currentTimeMillis();
         StringDecoder.xorDecode(new byte[]{}, key);
         ((DramaPlay)result.getData()).getDramaNum();
         DramaPlay data = (DramaPlay)result.getData();
         String fileId;
         // A missing data object or a null file id becomes an empty string, and the player sign
         // below is handled the same way.
         if (data == null || (fileId = data.getFileId()) == null) {
            fileId = "";
         }
         DramaPlay playData = (DramaPlay)result.getData();
         String playerSign;
         if (playData == null || (playerSign = playData.getPlayerSign()) == null) {
            playerSign = "";
         }
         String cover = ((DramaPlay)result.getData()).getCover();
         StringDecoder.xorDecode(new byte[]{}, key);
         // position passes through unchanged, so playback starts at the episode index given to the
         // constructor.
         DramaPlayHelper.playEpisode(tracker, listener, this.position, fileId, playerSign, cover);
         // On success the ad slot is hidden when present.
         if (adSlot != null) {
            ViewUtils3.makeGone(adSlot);
            return;
         }
      } else {
         byte[] encoded = {};
         byte[] unusedKey = ByteKeys.key;
         byte[] key = ByteKeys.key;
         StringDecoder.xorDecode(encoded, key);
         StringDecoder.xorDecode(new byte[]{}, key);
         if (result != null) {
            result.getCode();
         }
         StringDecoder.xorDecode(new byte[]{}, key);
         if (result != null) {
            result.getMessage();
         }
         FrameLayout container = this.container;
         Libuato indicator;
         if (container != null) {
            // The indicator hidden on failure is the first Libuato child found in the container,
            // which need not be the one passed to the constructor; with no container, or no such
            // child, nothing is hidden.
            indicator = (Libuato)CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(container, Libuato.class));
         } else {
            indicator = null;
         }

         // Without an ad slot the failure branch changes nothing visible beyond the stopped
         // indicator.
         if (adSlot != null) {
            if (indicator != null) {
               ViewUtils3.makeGone(indicator);
            }

            ViewUtils3.makeVisible(adSlot);
            // The throttled listener gets the stored width and height and mode 0.
            ViewUtils3.setThrottledClickListener(adSlot, new PlayClickListener(tracker, listener, this.width, this.height, 0));
         }
      }
   }
}
