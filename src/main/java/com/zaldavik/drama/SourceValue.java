package com.zaldavik.drama;

/** The payload SourceHolder2 holds; its callers use it only as a type. */
public class SourceValue {
}
