package com.zaldavik.drama;

/**
 * A length of an SVG document (the root's width and height): a number and its unit. Units are numbered; 9 is a
 * percentage, 2 and 3 are relative to the font (SvgRenderer takes none of the three as an intrinsic size).
 */
public final class Length {
    public final float value;
    public final int unit;

    public Length(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    public final boolean isZero() {
        return this.value == 0.0F;
    }

    public final float floatValue() {
        return this.value;
    }

    /** The length in pixels: a percentage is taken of {@code size}, any other unit as its number. */
    public final float resolve(AdPresenter2 renderer, float size) {
        return this.unit == 9 ? this.value * size / 100.0F : this.value;
    }
}
