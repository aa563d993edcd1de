/*
 * A BaseNode carrying one NodeValue, fixed at construction.
 */
package com.zaldavik.drama;

public final class NodeValueHolder extends BaseNode {

    public final NodeValue value;

    public NodeValueHolder(NodeValue data) { this.value = data; }

}
