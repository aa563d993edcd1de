package com.zaldavik.drama;

/** An element that may stand inside SVG text content. */
public interface TextChild {
    SvgPaint getPaint();
}
