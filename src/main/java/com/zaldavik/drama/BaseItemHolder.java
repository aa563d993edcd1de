/*
 * Abstract HolderBase that adds a mutable itemData slot for subclasses to fill.
 */
package com.zaldavik.drama;

public abstract class BaseItemHolder extends HolderBase {
    public ItemData itemData;
}
