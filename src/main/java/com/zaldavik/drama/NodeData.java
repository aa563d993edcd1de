package com.zaldavik.drama;

/** The data of a typed action: the data ContainerWrapper2 holds. */
public final class NodeData {
}
