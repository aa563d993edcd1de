package com.zaldavik.drama;

/** An SVG shape element; its element name comes from getType(). */
public abstract class ShapeElement extends AbstractItem {
    public abstract String getType();

    @Override
    public String getLabel() {
        return getType();
    }
}
