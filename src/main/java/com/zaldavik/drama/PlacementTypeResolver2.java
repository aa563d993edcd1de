/*
 * Maps a placement name string, passed as the first argument, to a HyprMX PlacementType, and
 * returns null for any name it does not know.
 */
package com.zaldavik.drama;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PlacementTypeResolver2 implements ArgFunction {
    public final PlacementTypeMapper dependency;

    public PlacementTypeResolver2(PlacementTypeMapper dependency) {
        this.dependency = dependency;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        PlacementTypeMapper placementTypeMapper = this.dependency;
        // The first argument must be a non-null String, or the cast or the hashCode call throws.
        String str = (String) args.get(0);
        placementTypeMapper.getClass();
        // The case labels are String hash codes. Each case still checks equals against a decoded
        // name, because different strings can share a hash, and a hash match with the wrong text
        // returns null.
        switch (str.hashCode()) {
            case -1617199657:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.INVALID;
                }
                return null;
            case -1372958932:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.INTERSTITIAL;
                }
                return null;
            case -65580248:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.NOT_INITIALIZED;
                }
                return null;
            case 543046670:
                if (str.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.REWARDED;
                }
                return null;
            default:
                return null;
        }
    }
}
