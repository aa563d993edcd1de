package com.zaldavik.drama;

/** An error of a rule of an ad-quality monitor's script, with where it ran. */
public final class EvalException2 extends RuntimeException {
    public final BridgeContext context;
    public final BridgeResponder responder;

    public EvalException2(BridgeContext context, BridgeResponder responder, String message, Throwable cause) {
        super(message, cause);
        this.context = context;
        this.responder = responder;
    }
}
