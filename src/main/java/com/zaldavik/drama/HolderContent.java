package com.zaldavik.drama;

/** An element of a layout shown inside another: the element HolderWrapper holds. */
public final class HolderContent {
}
