/*
 * Holds an audio error so it can be reported later to the dispatcher's listener when run; kind 0
 * reports a codec error and any other kind reports a sink error.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

public final class AudioErrorRunnable implements Runnable {
  public final int kind;
  public final AudioRendererEventListener.EventDispatcher dispatcher;
  public final Exception error;

  public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher dispatcher, Exception error, int kind) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.error = error;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // castNonNull does no check, so the dispatcher's listener must be set before this runs.
        Util.castNonNull(dispatcher.listener).onAudioCodecError(error);
        break;
      default:
        Util.castNonNull(dispatcher.listener).onAudioSinkError(error);
        break;
    }
  }
}
