/*
 * Maps the placement type string in the first argument to the fullscreen or inline AdContainer
 * placement constant, and yields null for any other string.
 */
package com.zaldavik.drama;

import com.inmobi.ads.AdContainer;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PlacementTypeResolver implements ArgFunction {

	public final MarkupProvider owner;

	public PlacementTypeResolver(MarkupProvider owner) {
		this.owner = owner;
	}

	@Override
	public final Object apply(ArrayList args, ExecutionContext context) {
		String placementType = (String) args.get(0);
		this.owner.getClass();
		// The hashCode switch only narrows the choice, and equals then confirms it, so a different
		// string that shares one of the two hash values still returns null.
		switch (placementType.hashCode()) {
			case -1097819034:
				if (placementType.equals(StringFog.decrypt("", ""))) {
                    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
                }
                return null;
			case 1554700484:
				if (placementType.equals(StringFog.decrypt("", ""))) {
                    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
                }
                return null;
			default:
				return null;
		}
	}
}
