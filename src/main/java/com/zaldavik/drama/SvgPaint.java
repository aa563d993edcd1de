package com.zaldavik.drama;

/** Base of the paints an SVG element fills or strokes with (a colour or a reference). */
public abstract class SvgPaint {
}
