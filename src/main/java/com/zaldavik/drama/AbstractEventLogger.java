/*
 * Turns logger callbacks into entries: error, complete and message each pass a fixed type code to
 * addEvent, which records it with the source on the entries list of the concrete EventLoggerImpl.
 */
package com.zaldavik.drama;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class AbstractEventLogger implements Logger3, Serializable {
   private static final long serialVersionUID = -2529255052481744503L;

   public final void addEvent(int type) {
      EventLoggerImpl logger = (EventLoggerImpl)this;
      ParseResult entry = new ParseResult();
      System.currentTimeMillis();
      entry.count = type;
      entry.source = logger.source;
      Thread.currentThread().getName();
      logger.entries.add(entry);
   }

   /**
    * Deserialization yields the instance LoggerFactory resolves for the key instead of the copy
    * just read.
    */
   public Object readResolve() throws ObjectStreamException {
      return LoggerFactory.resolve(((EventLoggerImpl)this).key);
   }

   @Override
   public final void error(Throwable error) {
      this.addEvent(4);
   }

   @Override
   public final void complete() {
      this.addEvent(2);
   }

   @Override
   public final void message(String message) {
      this.addEvent(5);
   }
}
