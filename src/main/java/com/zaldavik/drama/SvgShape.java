package com.zaldavik.drama;

/** An SVG shape element; its element name comes from getNodeName(). */
public abstract class SvgShape extends AbstractItem {
    public abstract String getNodeName();

    @Override
    public String getLabel() {
        return getNodeName();
    }
}
