/*
 * Wraps the sink for an HTTP request body, counts the bytes written and holds them to a declared
 * length; -1 means the length is unknown and turns the checks off. Writes, flushes and closes pass
 * through to the delegate. An I/O failure, or a normal close, is reported to the Exchange through
 * bodyComplete, and the exception it returns is thrown. Checked exceptions escape through rethrow
 * because the overrides declare none.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.net.ProtocolException;

/** A request body sink that checks the bytes written against the expected length. */
public final class RequestBodySink extends ForwardingSink {
  public final long expectedLength;
  public long bytesSent;
  public boolean completed;
  public boolean closed;
  public final Exchange exchange;

  public RequestBodySink(Exchange exchange, BaseSink delegate, long expectedLength) {
    super(delegate);
    this.exchange = exchange;
    this.expectedLength = expectedLength;
  }

  @Override public final void write(SinkBuffer source, long byteCount) {
    try {
      if (closed) throw new IllegalStateException("closed");
      // For example, expectedLength 10, bytesSent 8 and byteCount 3 give 11 > 10, so the write is
      // refused before any byte reaches the delegate.
      if (expectedLength != -1L && bytesSent + byteCount > expectedLength) {
        throw new ProtocolException("expected " + expectedLength
            + " bytes but received " + (bytesSent + byteCount));
      }
      try {
        super.write(source, byteCount);
        // Counted only after the delegate accepts the bytes, so a failed write does not raise
        // bytesSent.
        bytesSent += byteCount;
      } catch (Exception e) {
        // The delegate may throw IOException without declaring it.
        if (!(e instanceof IOException)) throw e;
        throw complete((IOException) e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override public final void flush() throws IOException {
    try {
      super.flush();
    } catch (IOException e) {
      throw complete(e);
    }
  }

  @Override public final void close() {
    try {
      if (closed) return;
      // Set before the length check, so a close that fails is not repeated, and any later write
      // fails with "closed".
      closed = true;
      if (expectedLength != -1L && bytesSent != expectedLength) {
        throw new ProtocolException("unexpected end of stream");
      }
      try {
        super.close();
        complete(null);
      } catch (Exception e) {
        // The delegate may throw IOException without declaring it.
        if (!(e instanceof IOException)) throw e;
        throw complete((IOException) e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public final IOException complete(IOException e) {
    // The completed flag makes bodyComplete run at most once, and later calls just return e.
    if (completed) return e;
    completed = true;
    return exchange.bodyComplete(bytesSent, false, true, e);
  }

  /** Throws checked exceptions without declaring them, as the overridden methods declare none. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
