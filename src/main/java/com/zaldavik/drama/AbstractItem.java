/*
 * Abstract base that gives each item a renderer, an owner and a label.
 */
package com.zaldavik.drama;

public abstract class AbstractItem {

    public SvgRenderer config;
    public ChildrenProvider owner;

    public abstract String getLabel();

}
