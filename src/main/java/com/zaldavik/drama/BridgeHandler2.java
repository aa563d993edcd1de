package com.zaldavik.drama;

import java.util.ArrayList;

/** An object an ad-quality monitor's script calls by method name (ConfigRequest). */
public interface BridgeHandler2 {
    Object invoke(BridgeContext context, String method, ArrayList args, ExecutionContext executionContext, BridgeResponder responder);
}
