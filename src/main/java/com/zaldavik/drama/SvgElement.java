package com.zaldavik.drama;

/** An element of an SVG document, known by its tag name ({@link LineElement}). */
public abstract class SvgElement {
    public abstract String getTagName();
}
