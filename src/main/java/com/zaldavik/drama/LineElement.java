/*
 * An SVG element whose tag name is line, with four public length fields that stay null until set.
 */
package com.zaldavik.drama;

public final class LineElement extends SvgElement {
    public SvgLength startPoint;
    public SvgLength endPoint;
    public SvgLength controlPoint;
    public SvgLength anchor;

    @Override
    public final String getTagName() {
        return "line";
    }
}
