package com.zaldavik.drama;

/** The data of the action kind WrappedRef. */
public final class SourceNode {
}
