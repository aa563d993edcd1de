package com.zaldavik.drama;

/** A wrapper of one item (ErWrapper is the one kind). */
public abstract class BaseWrapper {
}
