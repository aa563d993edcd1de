/*
 * Strictly positive pixel dimension with equality by value.
 */
package com.zaldavik.drama;

public final class PixelSize extends Dimension {

    public final int px;

    public PixelSize(int value) {
        this.px = value;
        // Zero and negative values throw IllegalArgumentException; for example, new PixelSize(0)
        // throws.
        if (value > 0) {
            return;
        }
        throw new IllegalArgumentException("px must be > 0.".toString());
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PixelSize) && this.px == ((PixelSize) obj).px;
    }

    @Override
    public final int hashCode() {
        // The hash is the pixel count itself, which agrees with equals comparing only px.
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
