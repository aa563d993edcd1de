/*
 * Wraps a sink so that an IOException from write, flush or close is passed to a callback instead
 * of propagating, and the sink is marked failed. The constructor that is called sets variant: 0
 * for a Kotlin function, 1 for an IoErrorHandler. onError is stored untyped and cast back by that
 * tag at each call. After a failure, writes discard their bytes, and the function variant also
 * stops flushing and closing.
 */
package com.zaldavik.drama

import java.io.IOException

class ErrorHandlingSink : ForwardingSink {

    constructor(delegate: BaseSink, onError: IoErrorHandler) : super(delegate) {
        this.variant = 1
        this.onError = onError
    }

    constructor(delegate: BaseSink, onError: (IOException) -> Unit) : super(delegate) {
        this.variant = 0
        this.onError = onError
    }

    /**
     * Records which type onError holds; every cast below depends on it matching the constructor
     * that was used.
     */
    private val variant: Int

    private val onError: Any

    /**
     * Set on any caught IOException and never cleared.
     */
    private var failed: Boolean = false

    override fun write(source: SinkBuffer, byteCount: Long) {
        if (this.failed) {
            // Skipping still consumes byteCount bytes from the source, so callers see the write as
            // complete.
            source.skip(byteCount)
        } else {
            try {
                super.write(source, byteCount)
            } catch (e: IOException) {
                this.failed = true
                when (this.variant) {
                    0 -> {
                        val onError = this.onError as Function1<IOException, Unit>
                        onError.invoke(e)
                    }
                    else -> {
                        val onError = this.onError as IoErrorHandler
                        onError.invoke(e)
                    }
                }
            }
        }
    }

    override fun flush() {
        // The IoErrorHandler variant flushes even after an earlier failure.
        if (this.variant != 0 || !this.failed) {
            try {
                super.flush()
            } catch (e: IOException) {
                this.failed = true
                when (this.variant) {
                    0 -> {
                        val onError = this.onError as Function1<IOException, Unit>
                        onError.invoke(e)
                    }
                    else -> {
                        val onError = this.onError as IoErrorHandler
                        onError.invoke(e)
                    }
                }
            }
        }
    }

    override fun close() {
        // The IoErrorHandler variant closes even after an earlier failure.
        if (this.variant != 0 || !this.failed) {
            try {
                super.close()
            } catch (e: IOException) {
                this.failed = true
                when (this.variant) {
                    0 -> {
                        val onError = this.onError as Function1<IOException, Unit>
                        onError.invoke(e)
                    }
                    else -> {
                        val onError = this.onError as IoErrorHandler
                        onError.invoke(e)
                    }
                }
            }
        }
    }
}
