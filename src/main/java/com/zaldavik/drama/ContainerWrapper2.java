/*
 * A BaseNode that only carries one NodeData reference, set once at construction.
 */
package com.zaldavik.drama;

public final class ContainerWrapper2 extends BaseNode
{
    public final NodeData node;

    public ContainerWrapper2(final NodeData node) {
        this.node = node;
    }
}
