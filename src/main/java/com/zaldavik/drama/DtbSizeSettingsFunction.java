/*
 * Returns getPubSettings() of the DTBAdSize passed as the first argument; args must hold it at
 * index 0, or the call throws.
 */
package com.zaldavik.drama;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class DtbSizeSettingsFunction implements ArgFunction {

    public final AdRequestHandlerImpl owner;

    public DtbSizeSettingsFunction(AdRequestHandlerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        return ((DTBAdSize) args.get(0)).getPubSettings();
    }
}
