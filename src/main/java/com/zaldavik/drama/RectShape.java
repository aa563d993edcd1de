/*
 * SVG-style rectangle element that holds position, size and corner radii as SVG lengths and
 * reports its type as "rect".
 */
package com.zaldavik.drama;

public final class RectShape extends ShapeElement {
    public SvgLength x;
    public SvgLength y;
    public SvgLength width;
    public SvgLength height;
    public SvgLength rx;
    public SvgLength ry;

    @Override
    public final String getType() {
        return "rect";
    }
}
