// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** A size in dp. */
public final class z2Zz2 {
    public final float width;
    public final float height;

    public z2Zz2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof z2Zz2 && ((z2Zz2) o).width == width && ((z2Zz2) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(width) + Float.hashCode(height);
    }
}
