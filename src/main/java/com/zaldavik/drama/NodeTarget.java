package com.zaldavik.drama;

/** The action a {@link DelegatingNode} hands its work to. */
public class NodeTarget {
}
