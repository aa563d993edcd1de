/*
 * ArgFunction that returns the HTML of the AdData passed as the first list element; the held
 * AdDataHolder plays no part in apply.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class HtmlAdExtractor implements ArgFunction {
    public final AdDataHolder source;

    public HtmlAdExtractor(AdDataHolder adDataHolder) {
        this.source = adDataHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        AdData adData = (AdData) arrayList.get(0);
        return adData.getHtml();
    }
}
