package com.zaldavik.drama;

/** Marks an SVG element that is not drawn where it stands, only where another element refers to it (a clip path). */
public interface SvgElementMarker {
}
