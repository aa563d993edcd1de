package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ChainedHandler {

    public static String join(Object[] segments) {
        StringBuilder sb = new StringBuilder();
        boolean empty = true;
        for (Object seg : segments) {
            if (!empty) {
                sb.append(StringFog.decrypt("", ""));
            }
            if (seg instanceof String) {
                sb.append(StringFog.decrypt("", ""));
                sb.append(seg);
                sb.append(StringFog.decrypt("", ""));
            } else {
                sb.append(seg);
            }
            empty = false;
        }
        return sb.toString();
    }

    public abstract EvalResult evaluate(BridgeResponder responder, BridgeContext context);

    public final EvalResult evaluateChain(BridgeResponder responder, BridgeContext context) {
        EvalResult result = evaluate(responder, context);
        return (result == null || !(result.value instanceof ChainedHandler)) ? result : ((ChainedHandler) result.value).evaluateChain(responder, context);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ||
                !(obj == null || getClass() != obj.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
