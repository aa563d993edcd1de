/*
 * ArgFunction that returns the creative type of the FiveAdInterface passed as the first list
 * element; apply reads only the list.
 */
package com.zaldavik.drama;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class CreativeTypeExtractor implements ArgFunction {
    public final FiveAdHolder host;

    public CreativeTypeExtractor(FiveAdHolder fiveAdHolder) {
        this.host = fiveAdHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // A missing first element or an element of another type throws IndexOutOfBoundsException
        // or ClassCastException.
        FiveAdInterface fiveAdInterface = (FiveAdInterface) arrayList.get(0);
        return fiveAdInterface.getCreativeType();
    }
}
