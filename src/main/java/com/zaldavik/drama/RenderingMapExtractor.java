/*
 * Returns the rendering map from the ad response passed as the first argument. The owner only has
 * to be non-null, which getClass checks.
 */
package com.zaldavik.drama;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class RenderingMapExtractor implements ArgFunction {

    public final AdRequestHandlerImpl owner;

    public RenderingMapExtractor(AdRequestHandlerImpl owner2) {
        this.owner = owner2;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext div2View) {
        DTBAdResponse response = (DTBAdResponse) args.get(0);
        this.owner.getClass();
        return response.getRenderingMap();
    }
}
