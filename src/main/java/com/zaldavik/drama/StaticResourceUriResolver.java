/*
 * Returns the uri field of the StaticResource passed as the first argument; an argument of any
 * other type throws ClassCastException.
 */
package com.zaldavik.drama;

import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.ArrayList;

public final class StaticResourceUriResolver implements ArgFunction {
    public final AdRecord dependency;

    public StaticResourceUriResolver(AdRecord adRecord) {
        this.dependency = adRecord;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        AdRecord adRecord = this.dependency;
        StaticResource staticResource = (StaticResource) args.get(0);
        adRecord.getClass();
        return staticResource.uri;
    }
}
