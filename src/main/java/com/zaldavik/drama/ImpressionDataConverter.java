/*
 * Adapts an ArgFunction call to an ImpressionData: apply casts the first argument and returns its
 * rendering SDK, ignoring the execution context.
 */
package com.zaldavik.drama;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionDataConverter implements ArgFunction {
    public final ImpressionSource impressionHandler;

    public ImpressionDataConverter(ImpressionSource impressionHandler) {
        this.impressionHandler = impressionHandler;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        // An empty args list throws IndexOutOfBoundsException, and a first element of another type
        // throws ClassCastException.
        ImpressionData data = (ImpressionData) args.get(0);
        this.impressionHandler.getClass();
        return data.getRenderingSdk();
    }
}
