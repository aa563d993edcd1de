package com.zaldavik.drama;

/** The answer to a script that called a method its bridge doesn't have: logged under the context's tag. */
public final class BridgeErrorReply {
    public final BridgeContext context;
    public final BridgeResponder responder;
    public final String bridgeName;
    public final String method;
    public final int kind;

    public BridgeErrorReply(BridgeContext context, BridgeResponder responder, String bridgeName, String method, int kind) {
        this.context = context;
        this.responder = responder;
        this.bridgeName = bridgeName;
        this.method = method;
        this.kind = kind;
    }

    public final void send(String tag) {
        BridgeLog.error(tag, this.bridgeName + "." + this.method, null, null);
    }
}
