/*
 * Gradient spec with start and end colors and offsets, which names its type "linearGradient".
 */
package com.zaldavik.drama;

public final class LinearGradientSpec extends GradientSpecBase {

    public GradientValue startColor;
    public GradientValue endColor;
    public GradientValue startOffset;
    public GradientValue endOffset;

    @Override
    public final String getTypeName() {
        return "linearGradient";
    }
}
