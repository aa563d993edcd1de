/*
 * ArgFunction that returns the rich media content of the AdResponse passed as the first list
 * element.
 */
package com.zaldavik.drama;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class RichMediaExtractor implements ArgFunction {
    public final AdRecord source;

    public RichMediaExtractor(AdRecord adRecord) {
        this.source = adRecord;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        AdResponse adResponse = (AdResponse) arrayList.get(0);
        return adResponse.getRichMediaContent();
    }
}
