/*
 * Registers the ImpressionDataListener passed as argument zero with IronSource, and returns null
 * because the call has no result.
 */
package com.zaldavik.drama;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;

public final class ImpressionListenerAction implements ArgFunction {
    public final PlacementProvider owner;

    public ImpressionListenerAction(PlacementProvider placementProvider) {
        this.owner = placementProvider;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // An empty list throws IndexOutOfBoundsException, and a non-listener argument throws
        // ClassCastException.
        ImpressionDataListener listener = (ImpressionDataListener) arrayList.get(0);
        IronSource.addImpressionDataListener(listener);
        return null;
    }
}
