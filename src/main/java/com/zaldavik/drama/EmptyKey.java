/*
 * A singleton ChainedHandler whose evaluate ignores both of its inputs and returns an EvalResult
 * wrapping null.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EmptyKey extends ChainedHandler {
    /**
     * One shared instance is enough because the class has no fields.
     */
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public final EvalResult evaluate(BridgeResponder responder, BridgeContext bridgeContext) {
        return new EvalResult(null);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "");
    }
}
