package com.zaldavik.drama;

/** The root element of an SVG document: its size, viewBox and how the viewBox fits the viewport. */
public final class SvgRoot extends ElementBase {
    public Length width;
    public Length height;
    public Box viewBox;
    public AspectRatio aspectRatio;
    public Boolean fontLoaded;

    @Override
    public final String tagName() {
        return "svg";
    }
}
