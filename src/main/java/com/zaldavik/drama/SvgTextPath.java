/*
 * SVG textPath element node with path data, a start offset and a paint, which getPaint returns.
 * tagName always returns textPath.
 */
package com.zaldavik.drama;

public final class SvgTextPath extends TextContentNode implements TextChild {
    public String pathData;
    public SvgLength startOffset;
    public SvgPaint paint;

    @Override
    public final String tagName() {
        return "textPath";
    }

    @Override
    public final SvgPaint getPaint() {
        return this.paint;
    }
}
