package com.zaldavik.drama;

/** A media data source VideoPlayer can hold; nothing in the tree sets one. */
public interface DataSource2 {
}
