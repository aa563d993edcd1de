/*
 * Runnable whose kind chooses the action run() takes. Kind 24 dispatches an action through the
 * listener's source, and kind 18 logs a message to a sink. Every other kind calls handler.d (kind
 * 0) or handler.c with the payload. Each constructor fills only the fields its kind needs and
 * leaves the rest null, so the kind must match the constructor used or run() fails with
 * NullPointerException.
 */
package com.zaldavik.drama;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final yads.sj handler;
    public final yads.fa0 payload;
    public final EventSink sink;
    public final String message;

    public DispatchTask(yads.sj callback, yads.fa0 runnable, int kind) {
        this.kind = kind;
        this.handler = callback;
        this.payload = runnable;
        this.sink = null;
        this.message = null;
    }

    /** Kind 18: hands [message] to [sink] ([AdReportTask]). */
    public DispatchTask(int kind, EventSink sink, String message) {
        this.kind = kind;
        this.handler = null;
        this.payload = null;
        this.sink = sink;
        this.message = message;
    }

    /** Kind 24: ViewAttachListener's dispatch of [action] with [args], off the main thread. */
    public ViewAttachListener listener;
    public Metadata2 action;
    public java.util.List args;

    /**
     * Chains to the handler constructor, which sets handler, payload, sink and message to null, so
     * only kind 24 works with this form.
     */
    public DispatchTask(ViewAttachListener listener, Metadata2 action, java.util.List args, int kind) {
        this(null, null, kind);
        this.listener = listener;
        this.action = action;
        this.args = args;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentKind = this.kind;
        if (currentKind == 24) {
            // The listener's source supplies both the target and its options, so listener and its
            // source must be non-null.
            BridgeResponder source = this.listener.source;
            this.action.dispatch(source, source.options, this.listener.logger, this.args);
            return;
        }
        if (currentKind == 18) {
            this.sink.log(this.message);
            return;
        }
        // Reached for every kind except 18 and 24, which requires handler to be set; for example,
        // kind 5 calls handler.c, just as any non-zero kind does.
        yads.fa0 coordinator = this.payload;
        yads.sj callback = this.handler;
        if (currentKind == 0) {
            callback.d(coordinator);
        } else {
            callback.c(coordinator);
        }
    }
}
