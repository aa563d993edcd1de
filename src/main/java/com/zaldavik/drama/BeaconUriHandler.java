/*
 * Returns the uri field of the VastBeacon found at index 0 of the argument list.
 */
package com.zaldavik.drama;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;

public final class BeaconUriHandler implements ArgFunction {
    public final ResourceResolver owner;

    public BeaconUriHandler(ResourceResolver owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        // Any other type at index 0 throws ClassCastException, and a null beacon throws
        // NullPointerException.
        VastBeacon beacon = (VastBeacon) args.get(0);

        return beacon.uri;
    }
}
