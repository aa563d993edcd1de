/*
 * Adapts an ad-response lookup into an ArgFunction by reading the first argument as a
 * DTBAdResponse and returning its bid id.
 */
package com.zaldavik.drama;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class BidIdExtractor implements ArgFunction {
    public final AdRequestHandlerImpl handler;

    public BidIdExtractor(AdRequestHandlerImpl adRequestHandlerImpl) {
        this.handler = adRequestHandlerImpl;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // Only index 0 is read: an empty list throws IndexOutOfBoundsException, and a first
        // element that is not a DTBAdResponse fails the cast.
        DTBAdResponse response = (DTBAdResponse) arrayList.get(0);
        this.handler.getClass();
        return response.getBidId();
    }
}
