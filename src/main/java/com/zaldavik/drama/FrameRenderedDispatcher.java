/*
 * Adapts the platform MediaCodec frame-rendered callback to one of several player listener shapes.
 * The int type chosen at construction decides how target and listener are cast and which call
 * receives the frame timing.
 */
package com.zaldavik.drama;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

import yads.lj1;
import yads.m33;

public final class FrameRenderedDispatcher implements MediaCodec.OnFrameRenderedListener {
   /**
    * Selects the branch in onFrameRendered. Any value other than 0, 1 or 2 takes the default case,
    * so target must then be an m33.
    */
   public final int type;
   public final Object target;
   public final Object listener;

   public FrameRenderedDispatcher(int type, Object target, Object listener) {
      this.type = type;
      this.target = target;
      this.listener = listener;
   }

   @Override
   public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
      // Type 0 forwards to an ExoPlayer 2 listener with the synchronous adapter as the source.
      // Type 1 passes only the presentation time. Type 2 and the default case pass the listener,
      // codec and both timestamps to target's a method.
      switch(this.type) {
         case 0:
            SynchronousMediaCodecAdapter adapter = (SynchronousMediaCodecAdapter)this.target;
            ((MediaCodecAdapter.OnFrameRenderedListener)this.listener).onFrameRendered(adapter, presentationTimeUs, nanoTime);
            break;
         case 1:
            ((androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener)this.listener).z2zz(presentationTimeUs);
            break;
         case 2:
            ((yads.ji)this.target).a((lj1)this.listener, codec, presentationTimeUs, nanoTime);
            break;
         default:
            ((m33)this.target).a((lj1)this.listener, codec, presentationTimeUs, nanoTime);
      }

   }
}
