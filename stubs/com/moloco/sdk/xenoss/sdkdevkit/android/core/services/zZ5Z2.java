// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

import java.util.Objects;

/** A view's place on screen: what it is (z2zz), its position and its size. */
public class zZ5Z2 {
    public Object z2zz;
    public Z522Z position;
    public z2Zz2 size;

    public zZ5Z2() {
    }

    public zZ5Z2(Object z2zz, Z522Z position, z2Zz2 size) {
        this.z2zz = z2zz;
        this.position = position;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof zZ5Z2)) {
            return false;
        }
        zZ5Z2 other = (zZ5Z2) o;
        return Objects.equals(z2zz, other.z2zz) && Objects.equals(position, other.position) && Objects.equals(size, other.size);
    }

    @Override
    public int hashCode() {
        return Objects.hash(z2zz, position, size);
    }
}
