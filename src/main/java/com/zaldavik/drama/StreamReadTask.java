/*
 * One-shot task that discards a pushed stream's data: it skips skipBytes from the buffer, writes a
 * reset for streamId with code 9, and then removes the id from the connection's pending push
 * requests. execute returns -1 in every case.
 */
package com.zaldavik.drama;

import java.io.IOException;

public final class StreamReadTask extends Task4 {
   public final Http2Connection reader;
   public final int streamId;
   public final SinkBuffer stream;
   public final int skipBytes;

   /**
    * flag is accepted but never stored, and the superclass always receives true as its second
    * argument.
    */
   public StreamReadTask(String name, Http2Connection reader, int streamId, SinkBuffer stream, int skipBytes, boolean flag) {
      super(name, true);
      this.reader = reader;
      this.streamId = streamId;
      this.stream = stream;
      this.skipBytes = skipBytes;
   }

   @Override
   public final long execute() {
      try {
         BodyConverter pushObserver = this.reader.getPushObserver();
         SinkBuffer source = this.stream;
         int byteCount = this.skipBytes;
         // This call only null-checks pushObserver and never invokes it, so the skipped bytes
         // reach no observer.
         pushObserver.getClass();
         // If skip throws IOException, neither the reset nor the removal happens.
         source.skip((long) byteCount);
         this.reader.getWriter().writeSynReset(this.streamId, 9);
         // Locks the connection so this removal does not interleave with other code that
         // synchronizes on it.
         synchronized (this.reader) {
            this.reader.getCurrentPushRequests().remove(this.streamId);
         }
      } catch (IOException e) {
         // I/O failures are ignored; the task is not rescheduled.
      }

      return -1L;
   }
}
