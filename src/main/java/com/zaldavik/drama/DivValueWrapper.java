/*
 * Immutable SizeTemplate2 variant carrying one InfinitySizeValue in payload.
 */
package com.zaldavik.drama;

public final class DivValueWrapper extends SizeTemplate2 {
    public final InfinitySizeValue payload;

    public DivValueWrapper(InfinitySizeValue infinitySizeValue) {
        this.payload = infinitySizeValue;
    }
}
