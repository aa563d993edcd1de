package com.zaldavik.drama;

public final class ClipPathNode extends SvgElementContainer implements SvgElementMarker {
    public Boolean clipEnabled;

    public final String getElementName() {
        return "clipPath";
    }
}
