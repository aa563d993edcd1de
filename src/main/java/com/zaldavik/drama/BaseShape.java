package com.zaldavik.drama;

/** An SVG shape element; its element name comes from getTypeName(). */
public abstract class BaseShape extends AbstractItem {
    public abstract String getTypeName();

    @Override
    public String getLabel() {
        return getTypeName();
    }
}
