package com.zaldavik.drama;

/** An element of a layout shown inside another: the element DelegateHolder holds. */
public final class Delegate {
}
