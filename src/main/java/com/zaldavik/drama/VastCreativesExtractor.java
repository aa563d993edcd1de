/*
 * Function that returns the creatives of the InLine VAST element given as its first argument; a
 * non-InLine first argument makes the cast throw.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

public final class VastCreativesExtractor implements ArgFunction {

    public final ListenerFactory source;

    public VastCreativesExtractor(ListenerFactory source) {
        this.source = source;
    }

    @Override
    public Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        InLine inLine = (InLine) arrayList.get(0);
        // Only null-checks source, which nothing else uses.
        source.getClass();
        return inLine.getCreatives();
    }
}
