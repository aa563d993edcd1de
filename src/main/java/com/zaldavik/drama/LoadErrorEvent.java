/*
 * Carries one load-error report and delivers it to listeners of three player APIs. accept hands it
 * to a media3 MediaSourceEventListener and takes the window index and period id from the
 * dispatcher held in source. invoke hands it to an AnalyticsListener when kind is 0 and to
 * yads.za0.a otherwise. The fields are typed Object so one class can hold each API's own types.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

import yads.fe1;
import yads.ne1;
import yads.pk1;

public final class LoadErrorEvent implements ListenerSet.Event, Consumer, fe1 {
   /**
    * Chooses the branch in invoke only; accept ignores it.
    */
   public final int kind;
   /**
    * Its runtime type must match the path used: an EventDispatcher for accept, an EventTime for
    * kind 0, and a yads.id otherwise. A mismatch throws ClassCastException.
    */
   public final Object source;
   public final Object loadEvent;
   public final Object mediaLoad;
   public final IOException error;
   public final boolean wasCanceled;

   public LoadErrorEvent(Object source, Object loadEvent, Object mediaLoad, IOException error, boolean wasCanceled, int kind) {
      this.kind = kind;
      this.source = source;
      this.loadEvent = loadEvent;
      this.mediaLoad = mediaLoad;
      this.error = error;
      this.wasCanceled = wasCanceled;
   }

   @Override
   public void accept(Object value) {
      MediaSourceEventListener listener = (MediaSourceEventListener)value;
      MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher)this.source;
      int windowIndex = dispatcher.windowIndex;
      LoadEventInfo loadEventInfo = (LoadEventInfo)this.loadEvent;
      MediaLoadData mediaLoadData = (MediaLoadData)this.mediaLoad;
      IOException error = this.error;
      boolean wasCanceled = this.wasCanceled;
      listener.onLoadError(windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
   }

   @Override
   public void invoke(Object value) {
      switch(this.kind) {
         case 0:
            ((AnalyticsListener)value).onLoadError((AnalyticsListener.EventTime)this.source, (com.google.android.exoplayer2.source.LoadEventInfo)this.loadEvent, (com.google.android.exoplayer2.source.MediaLoadData)this.mediaLoad, this.error, this.wasCanceled);
            break;
         default:
            boolean wasCanceled = this.wasCanceled;
            yads.kd listener = (yads.kd)value;
            // The listener is passed last, after the event data.
            yads.za0.a((yads.id)this.source, (ne1)this.loadEvent, (pk1)this.mediaLoad, this.error, wasCanceled, listener);
      }

   }
}
