/*
 * Reads the click-through field of the VideoClicks object given as the first argument.
 */
package com.zaldavik.drama;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

public final class ClickThroughExtractor implements ArgFunction {
    public final ResourceResolver resolver;

    public ClickThroughExtractor(ResourceResolver resourceResolver) {
        this.resolver = resourceResolver;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        ResourceResolver resolver = this.resolver;
        VideoClicks clicks = (VideoClicks) arrayList.get(0);
        // This throws if resolver is null, before the field is read; a click-through that is not
        // set comes back as null.
        resolver.getClass();
        return clicks.clickThrough;
    }
}
