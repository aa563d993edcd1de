/*
 * Element node whose tag name is "clipPath", with a nullable enabled flag.
 */
package com.zaldavik.drama;

public final class ClipPathNode extends ElementBase implements SvgElementMarker {
    public Boolean clipEnabled;

    @Override
    public final String tagName() {
        return "clipPath";
    }
}
