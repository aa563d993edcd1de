/*
 * Wraps a response-body source to count the bytes it delivers and checks them against an expected
 * length. It reports the start of the body and its single completion to the owning Exchange.
 * read(), close() and the constructor all end by calling complete(). complete() guards with the
 * completed flag, so bodyComplete is reported once, whether the body ends by reaching the length,
 * by end of stream, by close or by an I/O error.
 */
package com.zaldavik.drama;

import java.io.IOException;
import java.net.ProtocolException;

public final class ByteCountingSource extends ForwardingSource {
    /**
     * Receives the body-start event and the final bodyComplete report.
     */
    public final Exchange exchange;
    /**
     * -1 means the length is unknown; then completion comes only from end of stream, an error or
     * close.
     */
    public final long expectedLength;
    /**
     * Running total of bytes delivered, passed to bodyComplete.
     */
    public long bytesRead;
    public boolean completed;
    /**
     * True until the body-start event has fired, so that event fires at most once.
     */
    public boolean firstRead;
    public boolean closed;

    public ByteCountingSource(Exchange exchange, StreamSource source, long length) {
        super(source);
        this.exchange = exchange;
        this.expectedLength = length;
        this.firstRead = true;
        // An empty body completes immediately, reporting body start and zero bytes before any
        // read.
        if (length == 0L) {
            complete(null);
        }
    }

    @Override
    public final long read(SinkBuffer sink, long length) throws IOException {
        // Reads after close are a programming error and are not treated as I/O failures.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        try {
            long read = this.delegate().read(sink, length);
            // Body start is reported after the first delegate read returns, even if that read hits
            // end of stream.
            if (this.firstRead) {
                this.firstRead = false;
                Exchange exchange = this.exchange;
                exchange.eventListener.responseBodyStart(exchange.call);
            }

            // End of stream completes normally; if the expected length was not reached, no error
            // is raised here.
            if (read == -1L) {
                complete(null);
                return -1L;
            }

            long newBytesRead = this.bytesRead + read;
            long expected = this.expectedLength;
            // Example: expected 100, 90 already read, 20 more arrive; 110 > 100 throws
            // ProtocolException, which the catch below routes through complete().
            if (expected != -1L && newBytesRead > expected) {
                throw new ProtocolException("expected " + expected + " bytes but received " + newBytesRead);
            }
            // The total is only stored after the check passes, so an overrun never appears in
            // bytesRead.
            this.bytesRead = newBytesRead;

            // Reaching the exact length completes without waiting for end of stream; with expected
            // -1 this never matches.
            if (newBytesRead == expected) {
                complete(null);
            }

            return read;
        } catch (IOException e) {
            // Any I/O failure, including the ProtocolException above, is reported once and the
            // returned exception is thrown.
            throw complete(e);
        }
    }

    @Override
    public final void close() throws IOException {
        if (!this.closed) {
            // The flag is set before closing, so a second close does nothing even if the first one
            // threw.
            this.closed = true;

            try {
                super.close();
                complete(null);
            } catch (IOException e) {
                throw complete(e);
            }
        }
    }

    // Reports the body as finished once; later calls just hand the exception back.
    public final IOException complete(IOException e) {
        if (this.completed) {
            return e;
        }
        this.completed = true;
        // Body start is reported only on normal completion, not when finishing with an error.
        if (e == null && this.firstRead) {
            this.firstRead = false;
            Exchange exchange = this.exchange;
            exchange.eventListener.responseBodyStart(exchange.call);
        }
        long count = this.bytesRead;
        return this.exchange.bodyComplete(count, true, false, e);
    }
}
