package com.zaldavik.drama;

/** The data of the action kind NodeValueHolder. */
public final class NodeValue {
}
